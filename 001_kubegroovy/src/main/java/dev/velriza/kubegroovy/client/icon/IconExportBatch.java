package dev.velriza.kubegroovy.client.icon;

import java.util.Objects;

/**
 * A fixed screenshot footprint for one capture cycle: at most 8 columns and 64 icons,
 * laid out in square cells of {@code cellSize} pixels.
 */
public record IconExportBatch(int columns, int capacity, int cellSize) {

    static final int MAX_ICONS = 8 * 8;
    private static final int MAX_COLUMNS = 8;

    public static IconExportBatch fit(int width, int height, int cellSize) {
        if (cellSize <= 0) {
            throw new IllegalArgumentException("Icon cell size must be positive");
        }

        int columns = Math.min(MAX_COLUMNS, Math.max(0, width) / cellSize);
        int rows = Math.min(MAX_ICONS, Math.max(0, height) / cellSize);
        return new IconExportBatch(columns, Math.min(MAX_ICONS, columns * rows), cellSize);
    }

    public int pixelX(int index) {
        Objects.checkIndex(index, capacity);
        return index % columns * cellSize;
    }

    public int pixelY(int index) {
        Objects.checkIndex(index, capacity);
        return index / columns * cellSize;
    }
}
