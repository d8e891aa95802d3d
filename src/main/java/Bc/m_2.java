/*
 * Holder for one i_2 value, which may be null, fixed when the constructor runs.
 */
package Bc;

import Lb.f_2;

import org.jetbrains.annotations.Nullable;

import xc.i_2;

public final class m_2<T> {

    @f_2
    @Nullable
    public final i_2<T> a;

    public m_2(@Nullable i_2<T> value) {
        this.a = value;
    }
}
