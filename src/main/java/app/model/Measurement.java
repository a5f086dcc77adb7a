/*
 * Serializable, mutable pair of a numeric weight and a text label.
 */
package app.model;

import java.io.Serializable;

public final class Measurement implements Serializable {

    public double weight;
    public String label;
}
