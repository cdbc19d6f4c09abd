// Stand-in for the login SDK's auth dialog host (the fragment the auth dialog is built around).
package app.auth;

import androidx.fragment.app.DialogFragment;

public class AuthHost extends DialogFragment {
}
