package com.zentazo.xy.view;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The colours of one tag in a TagGroup: border, fill and text.
 */
public class TagColor {

    private static final Random RANDOM = new Random();

    public int borderColor;
    public int backgroundColor;
    public int textColor;

    /**
     * size colours, each a random hue with a pale fill and a dark border and text of that hue,
     * so the text stays readable.
     */
    public static List<TagColor> getRandomColors(int size) {
        List<TagColor> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            float hue = RANDOM.nextInt(360);
            TagColor color = new TagColor();
            color.backgroundColor = Color.HSVToColor(new float[]{hue, 0.12f, 1f});
            color.borderColor = Color.HSVToColor(new float[]{hue, 0.6f, 0.75f});
            color.textColor = Color.HSVToColor(new float[]{hue, 0.8f, 0.45f});
            list.add(color);
        }
        return list;
    }
}
