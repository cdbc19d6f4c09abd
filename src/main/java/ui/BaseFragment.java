package ui;

import androidx.fragment.app.Fragment;

/**
 * Empty common base for fragments; adds nothing to Fragment.
 */
public class BaseFragment extends Fragment {
}
