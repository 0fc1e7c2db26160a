/*
 * Empty abstract subclass that takes on AbstractParcel's contract and its CREATOR field unchanged.
 */
package app.model;

public abstract class AbstractParcelImpl extends AbstractParcel {
}
