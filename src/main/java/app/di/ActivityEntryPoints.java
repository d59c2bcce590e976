package app.di;

/**
 * Declares no members; it only combines the listed interfaces into one type.
 */
public abstract class ActivityEntryPoints implements
        jc.b_2,
        oc.a_2.a_3,
        oc.b_2.d_2,
        qc.a_2 {

}
