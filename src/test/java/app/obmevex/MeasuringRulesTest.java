package app.obmevex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MeasuringRulesTest {

    @Test
    public void tiltIsAngleOfAxisAgainstTheOtherTwo() {
        assertEquals(0F, InclinometerActivity.tiltDegrees(0F, 0F, 9.8F), 0.001F);
        assertEquals(45F, InclinometerActivity.tiltDegrees(3F, 0F, 3F), 0.001F);
        assertEquals(-30F, InclinometerActivity.tiltDegrees(-1F, 0F, (float) Math.sqrt(3)), 0.001F);
    }

    @Test
    public void rotationRunsFullCircle() {
        assertEquals(0F, ProtractorActivity.rotationDegrees(0F, 9.8F), 0.001F);
        assertEquals(90F, ProtractorActivity.rotationDegrees(9.8F, 0F), 0.001F);
        assertEquals(270F, ProtractorActivity.rotationDegrees(-9.8F, 0F), 0.001F);
    }

    @Test
    public void levelIsTwentyLogOfRms() {
        assertEquals(0F, DecibelActivity.levelDb(new short[4], 4), 0F);
        assertEquals(40F, DecibelActivity.levelDb(new short[]{100, -100, 100, -100}, 4), 0.001F);
        assertEquals(0F, DecibelActivity.levelDb(new short[0], 0), 0F);
    }

    @Test
    public void pixelsToCentimetres() {
        assertEquals(2.54F, SimpleTitleActivity.pixelsToCm(160F, 160F), 0.001F);
    }
}
