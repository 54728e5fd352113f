/*
 * Table-driven checks of SystemConfig's blood pressure, blood sugar and blood oxygen verdicts.
 * Each case puts an input just below or at a boundary beside the band index it should get. checked
 * also makes sure that index can address both the text array and the colour array.
 */
package pelravex.com.huanzhe;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SystemConfig's verdict bands on both sides of each boundary; each verdict names a text and a colour. */
public class SystemConfigTest {
    /**
     * Fails unless index fits both arrays, then passes it through, so an out-of-range index fails
     * even when it equals the expected value.
     */
    private static int checked(int index, String[] texts, String[] colors) {
        assertTrue(index >= 0 && index < texts.length && index < colors.length);
        return index;
    }

    @Test
    public void bloodPressureBands() {
        // {high, low, expected index into hubs}
        int[][] cases = {{89, 70, 0}, {90, 70, 1}, {100, 59, 0}, {100, 60, 1}, {85, 95, 3},
                {119, 79, 1}, {120, 79, 2}, {119, 80, 2}, {139, 89, 2}, {140, 70, 3}, {110, 90, 3},
                {159, 99, 3}, {160, 70, 4}, {110, 100, 4}, {179, 109, 4}, {180, 70, 5}, {110, 110, 5}};
        for (int[] c : cases) {
            assertEquals(c[0] + "/" + c[1], c[2], checked(SystemConfig.jisuanXueya(c[0], c[1]),
                    SystemConfig.hubs, SystemConfig.colors_xueya));
        }
    }

    /**
     * Cases are strings because jisuanxuetang takes both values as strings. Period "0" steps
     * across 3.9, 6.1 and 7.0, and period "1" across 3.9, 7.8 and 11.1.
     */
    @Test
    public void bloodSugarBandsFastingAndAfterMeal() {
        // {sugar, xuetangtime index, expected index into xuetanghub}
        String[][] cases = {{"3.89", "0", "0"}, {"3.9", "0", "1"}, {"6.09", "0", "1"}, {"6.1", "0", "2"},
                {"6.99", "0", "2"}, {"7.0", "0", "3"}, {"3.89", "1", "0"}, {"3.9", "1", "1"}, {"7.79", "1", "1"},
                {"7.8", "1", "2"}, {"11.09", "1", "2"}, {"11.1", "1", "3"}, {"6.5", "2", "1"}};
        for (String[] c : cases) {
            assertEquals(c[0] + "@" + c[1], Integer.parseInt(c[2]), checked(SystemConfig.jisuanxuetang(c[0], c[1]),
                    SystemConfig.xuetanghub, SystemConfig.colors_xuetang));
        }
    }

    @Test
    public void bloodOxygenBands() {
        int[][] cases = {{89, 0}, {90, 1}, {94, 1}, {95, 2}, {100, 2}};
        for (int[] c : cases) {
            assertEquals(c[0] + "%", c[1], checked(SystemConfig.jisuanxueyang(c[0]),
                    SystemConfig.xueyanghub, SystemConfig.colors_xueyang));
        }
    }
}
