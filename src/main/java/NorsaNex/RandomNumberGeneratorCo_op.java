package NorsaNex;

import java.util.Random;

/**
 * Makes the random codes that tag the rows of one print run.
 */
public class RandomNumberGeneratorCo_op {

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Random random = new Random();

    public String getRandomId(int min, int max) {
        // Length runs from min to max inclusive: min 6, max 8 gives 6, 7 or 8 characters. A max
        // below min makes nextInt throw.
        int length = min + random.nextInt(max - min + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
