import hk.rennevik.ieee754.IEEE754Library;

/**
 * Prints each float argument and its IEEE 754 bits: sign, exponent and mantissa apart.
 */
public class Print754 {

	public static void main(String[] args) {
		for (String arg : args) {
			StringBuilder bits = new StringBuilder();
			for (byte b : IEEE754Library.get754Bytes(Float.parseFloat(arg))) {
				bits.append(b);
			}
			// Insert at 9 before 1 so the earlier insert doesn't shift the exponent-to-mantissa
			// split.
			System.out.println(arg + ": " + bits.insert(9, ' ').insert(1, ' '));
		}
	}
}
