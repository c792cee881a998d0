/*
 * Turns NumberTraceActivity into tracing of the small letters by setting its numberImages and
 * numberSounds fields in an instance initializer, which runs before onCreate.
 */
package com.tortenix.alphabetsnumbers.Activities;

import com.tortenix.alphabetsnumbers.R;

/** NumberTraceActivity for the small letters. */
public class AlphabetTraceLowerActivity extends NumberTraceActivity {

    {
        // Ordered a to z like letterSounds, so position i shows and sounds the same letter.
        numberImages = new int[]{
            R.drawable.a_small, R.drawable.b_small, R.drawable.c_small, R.drawable.d_small, R.drawable.e_small,
            R.drawable.f_small, R.drawable.g_small, R.drawable.h_small, R.drawable.i_small, R.drawable.j_small,
            R.drawable.k_small, R.drawable.l_small, R.drawable.m_small, R.drawable.n_small, R.drawable.o_small,
            R.drawable.p_small, R.drawable.q_small, R.drawable.r_small, R.drawable.s_small, R.drawable.t_small,
            R.drawable.u_small, R.drawable.v_small, R.drawable.w_small, R.drawable.x_small, R.drawable.y_small,
            R.drawable.z_small};
        numberSounds = AlphabetLearnActivity.letterSounds;
    }
}
