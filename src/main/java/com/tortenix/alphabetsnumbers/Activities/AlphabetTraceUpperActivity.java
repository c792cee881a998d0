/*
 * Turns NumberTraceActivity into tracing of the capital letters by setting its numberImages and
 * numberSounds fields in an instance initializer, which runs before onCreate.
 */
package com.tortenix.alphabetsnumbers.Activities;

import com.tortenix.alphabetsnumbers.R;

/** NumberTraceActivity for the capital letters. */
public class AlphabetTraceUpperActivity extends NumberTraceActivity {

    {
        numberImages = new int[]{
            R.drawable.a_big, R.drawable.b_big, R.drawable.c_big, R.drawable.d_big, R.drawable.e_big,
            R.drawable.f_big, R.drawable.g_big, R.drawable.h_big, R.drawable.i_big, R.drawable.j_big,
            R.drawable.k_big, R.drawable.l_big, R.drawable.m_big, R.drawable.n_big, R.drawable.o_big,
            R.drawable.p_big, R.drawable.q_big, R.drawable.r_big, R.drawable.s_big, R.drawable.t_big,
            R.drawable.u_big, R.drawable.v_big, R.drawable.w_big, R.drawable.x_big, R.drawable.y_big,
            R.drawable.z_big};
        // The same sound array serves both letter cases, so each sound index lines up with the
        // capitals here as well.
        numberSounds = AlphabetLearnActivity.letterSounds;
    }
}
