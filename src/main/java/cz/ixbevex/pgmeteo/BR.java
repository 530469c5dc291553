/*
 * Holds the integer ids that bindings use to name their variables in setVariable.
 */
package cz.ixbevex.pgmeteo;

/**
 * Ids of the binding variables: _all for every property, viewModel for the one variable each
 * binding declares.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
