/*
 * Fragment that only inflates layout_fragment_blank through the layout-id constructor.
 */
package cz.ixbevex.flyio.fragments;

import androidx.fragment.app.Fragment;

import cz.ixbevex.pgmeteo.R;

/**
 * A simple [Fragment] subclass.
 */
public final class BlankFragment extends Fragment {

    public BlankFragment() {
        super(R.layout.layout_fragment_blank);
    }
}
