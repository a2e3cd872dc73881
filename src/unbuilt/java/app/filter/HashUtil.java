package app.filter;

import app.log.LogUtil;

/**
 * Class to deterministically hash multiple items together
 */
public final class HashUtil {

    public static final String TAG = LogUtil.makeTag(HashUtil.class);

    /**
     * This operates by multiplying the hash codes of the factors together and returning the
     * hexadecimal form of the product.
     *
     * @param factors the items to be hashed
     * @return a hex string representing the deterministic hash
     */
    public static String hash(Object... factors) {
        long hash = 1L;
        for (Object factor : factors) {
            // A null factor throws NullPointerException.
            final int h = factor.hashCode();
            // Zero hash codes are skipped so they can't zero the product. Factor order doesn't
            // matter, and the product wraps on overflow. For example, hash codes 2 and 3 give "6".
            hash *= h == 0 ? 1L : h; // don't multiply by zero
        }
        // Negative products come out as two's-complement hex, 16 digits long.
        return Long.toHexString(hash);
    }
}
