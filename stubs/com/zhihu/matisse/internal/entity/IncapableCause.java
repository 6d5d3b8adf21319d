// Stand-in for com.zhihu.matisse.internal.entity.IncapableCause (Matisse, not served): why a Filter refuses
// an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
