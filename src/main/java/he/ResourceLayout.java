package he;

/** The photo editor binding's layout: lib.module.photoeditor.R.layout under the name PhotoEditorBinding2 uses. */
public final class ResourceLayout {
  public static final int photo_editor_module_fragment_photo_editor =
      lib.module.photoeditor.R.layout.photo_editor_module_fragment_photo_editor;
}
