package com.talbeza.homegym.exerciseworkout.model;

/**
 * A full category: its name holds " W" before the week count, and orderIndex is the drawable id
 * of its image.
 */
public class Category {

    private final String name;
    private final int orderIndex;

    public Category(String name, int orderIndex) {
        this.name = name;
        this.orderIndex = orderIndex;
    }

    public String getName() {
        return name;
    }

    public int getOrderIndex() {
        return orderIndex;
    }
}
