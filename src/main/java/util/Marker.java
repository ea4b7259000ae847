package util;

/**
 * An empty marker class.
 */
public final class Marker
{
}
