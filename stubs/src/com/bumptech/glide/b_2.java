// Stub for Glide RequestOptionsFactory under its shrunk name: build
package com.bumptech.glide;

public interface b_2 {
    K1.f_2 a_4();
}
