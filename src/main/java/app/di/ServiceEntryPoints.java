package app.di;

/**
 * Includes ApplicationInjector, the type HiltBaseApplication.injectApplication casts its component
 * to.
 */
public abstract class ServiceEntryPoints implements
        ApplicationInjector,
        kc.a_2.a_3,
        oc.b_2.b_3,
        qc.a_2 {

}
