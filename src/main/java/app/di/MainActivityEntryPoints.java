package app.di;

/**
 * Includes MainActivityInjector, the type HiltBaseActivity.injectActivity casts its component to.
 */
public abstract class MainActivityEntryPoints implements
        MainActivityInjector,
        activityentry.ActivityEntryPoint,
        jc.a_2,
        nc.a_2.a_3,
        oc.f_2.a_2,
        qc.a_2 {

}
