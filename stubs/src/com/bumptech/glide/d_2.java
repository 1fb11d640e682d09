/*
 * UI layer: R8-merged holder of static helpers in a Glide package (other parts add theirs):
 *   j(condition, message)  dagger.hilt.internal.Preconditions.checkState
 */
package com.bumptech.glide;

import dagger.hilt.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static void j(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }
}
