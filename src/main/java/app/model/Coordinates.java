package app.model;

import java.io.Serializable;

/**
 * No constructor, fields will be assigned as needed.
 */
public final class Coordinates implements Serializable {

    public double longitude;
    public double latitude;

    /**
     * Stays 0 until assigned, as both coordinates stay 0.0.
     */
    public int zoom;
}
