package fragmentfeatures;

/** An entry point of another screen that the component also serves; it declares no members. */
public interface FeatureScreenEntryPoint {
}
