package app.data;

import java.math.BigDecimal;

/**
 * Provides static auxiliary functions regarding BigDecimal instances.
 */
public final class BigDecimals {

	/**
	 * Returns a BigDecimal instance representing a decimal number
	 * whose scale is specified by the provided minimum and maximum values.
	 * 
	 * @param source BigDecimal instance to be converted. This BigDecimal
	 * instance is not modified.
	 * @param minScale specifies the target scale for numbers whose scale
	 * is zero.
	 * @param maxScale specifies the maximum scale. If the method argument
	 * source exceeds this maximum, it is reduced to maxScale with rounding.
	 * 
	 * @return The modified representation.
	 */
	public static final BigDecimal withScale(BigDecimal source, int minScale, int maxScale){
		BigDecimal bd=source;
		int scale=bd.scale();
		if(scale > maxScale){
			bd=bd.setScale(maxScale, BigDecimal.ROUND_HALF_DOWN);
		}
		if(scale == 0){
			bd=bd.setScale(minScale, BigDecimal.ROUND_HALF_DOWN);
		}
		return bd;
	}

}
