/*
 * Checks IEEE754Library.get754Bytes against the JDK's own float encoding: each test passes sample
 * floats to one helper, which builds the expected bits from Float.floatToIntBits and compares
 * whole arrays.
 */
package hk.rennevik.ieee754;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IEEE754LibraryTest {

	/**
	 * Compares get754Bytes with the bits of Float.floatToIntBits, most significant first.
	 */
	private static void assertBits(float f) {
		int bits = Float.floatToIntBits(f);
		byte[] expected = new byte[32];
		for (int x = 0; x < 32; x++) {
			// Shifting by 31 - x puts the sign bit at index 0, so for -2.5f (bits 0xC0200000)
			// expected starts 1, 1, 0.
			expected[x] = (byte) ((bits >>> (31 - x)) & 1);
		}
		assertArrayEquals("bits of " + f, expected, IEEE754Library.get754Bytes(f));
	}

	@Test
	public void integerAndFraction() {
		assertBits(5.75f);
		assertBits(85.125f);
	}

	@Test
	public void belowOneLeadingZerosGiveNegativeExponent() {
		assertBits(0.15625f);
		assertBits(0.1f);
	}

	@Test
	public void negativesUseTheMagnitude() {
		assertBits(-2.5f);
		assertBits(-0.375f);
	}

	@Test
	public void twentyFourSignificantBitsKeepTwentyThreeMantissaBits() {
		assertBits(3.14f);
	}

	@Test
	public void zeroHasZeroExponentAndMantissa() {
		// Positive zero encodes as all 32 bits cleared.
		assertBits(0f);
	}

	@Test
	public void integerPartsFrom256KeepAllTheirBits() {
		assertBits(300.5f);
		assertBits(3e9f);
	}
}
