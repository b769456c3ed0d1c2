/*
 * Converts a float into an array of bit values, one per byte: the sign, the exponent plus 127 as
 * binary digits, then the mantissa. The integer part and the fraction are turned into binary
 * separately, then joined and padded to 23 bits. The exponent is found from where the leading 1
 * falls. The input is also printed.
 */
package hk.rennevik.ieee754;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang.ArrayUtils;

public class IEEE754Library {

	public static byte[] get754Bytes(float r) {
		System.out.println("f = " + r);

		float abs = Math.abs(r);
		ArrayList<Byte> mantissa = new ArrayList<>();
		// abs - abs % 1 keeps the integer part; for 5.75 this is 5, giving [1,0,1].
		ArrayList<Byte> base2Decimal = getBase2Decimal(abs - abs % 1);

		// take 128 bits max, all that a float's integer part has
		while (base2Decimal.size() > 128) {
			base2Decimal.remove(base2Decimal.size() - 1);
		}
		mantissa.addAll(base2Decimal);

		// The list starts with a 0 placeholder, so 0.75 gives [0,1,1].
		ArrayList<Byte> base2Fraction = getBase2Fraction(abs % 1);
		// Counts leading zero bits of the fraction as a negative number; it becomes the exponent
		// when there is no integer part.
		int noFirst0x = 0;

		if (base2Decimal.size() == 0) {
			// strip leading zeros of the fraction, counting them as a negative exponent
			if (base2Fraction.get(0) == 0) {
				for (int x = 1; x < base2Fraction.size(); x++) {
					if (base2Fraction.get(x) != 0) {
						noFirst0x--;
						base2Fraction.remove(0);
						base2Fraction.remove(0);
						break;
					} else {
						base2Fraction.remove(0);
						x--;
						noFirst0x--;
					}
				}
			}
		} else {
			// With integer bits present, only the placeholder 0 is dropped.
			base2Fraction.remove(0);
		}

		mantissa.addAll(base2Fraction);

		// make mantissa fill to 23bit
		for (int x = mantissa.size(); x < 23; x++) {
			mantissa.add((byte) 0);
		}

		int exponent;
		if (base2Decimal.size() == 0) {
			exponent = noFirst0x;
		} else {
			// For 5.75 the mantissa starts [1,0,1,1,1], so the exponent stays 2.
			exponent = base2Decimal.size() - 1;
			for (int x = 0; x < mantissa.size(); x++) {
				if (mantissa.get(x) != 1) {
					exponent--;
				} else {
					break;
				}
			}

			// shift out the leading bits of the integer part
			for (int x = exponent; x < base2Decimal.size(); x++) {
				mantissa.remove(0);
				mantissa.add((byte) 0);
			}
			// keep the 23 bits that follow the leading 1
			mantissa.subList(23, mantissa.size()).clear();
		}
		// Bias 127; exponent 2 is stored as 129, and zero as 0.
		exponent = (abs == 0) ? 0 : 127 + exponent;
		ArrayList<Byte> exponent2Array = getExponent(exponent);

		ArrayList<Byte> list = new ArrayList<>();
		list.add((byte) ((r >= 0) ? 0 : 1));
		list.addAll(exponent2Array);
		list.addAll(mantissa);
		Byte[] b = new Byte[list.size()];
		list.toArray(b);
		return ArrayUtils.toPrimitive(b);
	}

	private static ArrayList<Byte> getBase2Decimal(float x) {
		ArrayList<Byte> base2 = new ArrayList<>();
		while (x > 0) {
			// Bits come out least significant first, hence the reverse below.
			byte temp = (byte) (x % 2);
			base2.add(temp);
			x = (x - temp) / 2;
		}
		Collections.reverse(base2);
		return base2;
	}

	private static ArrayList<Byte> getBase2Fraction(float x) {
		ArrayList<Byte> fraction = new ArrayList<>();
		float temp = x;
		do {
			temp = temp * 2;
			if (temp >= 1) {
				fraction.add((byte) 1);
			} else {
				fraction.add((byte) 0);
			}
			// Keeps only the fraction: 0.75 gives 1.5, then 1.0, then 0, which ends the loop.
			temp = temp - (int) temp;
		} while (temp > 0);

		fraction.add(0, (byte) 0); // decimal point
		return fraction;
	}

	private static ArrayList<Byte> getExponent(int exponent) {
		ArrayList<Byte> exponent2 = new ArrayList<>();
		String exponentStr = Integer.toBinaryString(exponent);
		for (int x = 0; x < 8 - exponentStr.length(); x++) {
			exponent2.add((byte) 0);
		}
		for (int x = 0; x < exponentStr.length(); x++) {
			byte b = (byte) exponentStr.charAt(x);
			// Subtracting 48, the code of '0', maps '0' and '1' to 0 and 1.
			exponent2.add((byte) (b - 48));
		}
		return exponent2;
	}
}
