package app.di;

/**
 * Declares no members; it only combines the three listed interfaces.
 */
public abstract class ViewEntryPoints implements
        jc.d_2,
        nc.c_2.c_3,
        qc.a_2 {

}
