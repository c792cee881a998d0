/*
 * Turns NumberLearnActivity's slideshow into the alphabet. An instance initializer fills the
 * inherited names, sounds and soundIds fields; it runs as part of construction, so before
 * onCreate. updateImages then loads the two pictures whose drawable names it builds from the
 * current letter.
 */
package com.tortenix.alphabetsnumbers.Activities;

import com.tortenix.alphabetsnumbers.R;

/**
 * NumberLearnActivity's slideshow for the letters: the capital on the left, the small letter on
 * the right, one page each.
 */
public class AlphabetLearnActivity extends NumberLearnActivity {

    /**
     * Lowercase names, index-aligned with letterSounds. AlphabetReadActivity and both trace
     * screens reuse these arrays.
     */
    static final String[] letters = {
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    static final int[] letterSounds = {
            R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i,
            R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r,
            R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z};

    {
        names = letters;
        sounds = letterSounds;
        // One slot per letter, sized to match letters (26).
        soundIds = new int[letters.length];
    }

    @Override
    public void updateImages() {
        // Runs only when the page has changed since the last call, so repeated calls for one index
        // neither replay the sound nor reload the images.
        if (index != lastPlayed) {
            playSound(index); // play sound
            // For example, index 0 gives "a_big" here and "a_small" below. getIdentifier returns 0
            // when no such drawable exists.
            int resId = getResources().getIdentifier(names[index] + "_big", "drawable", getPackageName());
            leftImage.setImageResource(resId);
            resId = getResources().getIdentifier(names[index] + "_small", "drawable", getPackageName());
            rightImage.setImageResource(resId);
            lastPlayed = index;
        }
    }
}
