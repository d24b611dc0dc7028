package com.rg.nomadvpn.ui.login;

import androidx.fragment.app.Fragment;

/** The login screen, which AuthRequestHelper refers to; the first commit holds nothing more of it. */
public class LoginFragment extends Fragment {
}
