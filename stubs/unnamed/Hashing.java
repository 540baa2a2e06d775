// Stands in for Guava's Hashing.crc32() and its HashCode.
package unnamed;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

public final class Hashing {
  private final CRC32 crc = new CRC32();

  public static Hashing crc32() {
    return new Hashing();
  }

  public Hashing hashString(CharSequence input, Charset charset) {
    Hashing code = new Hashing();
    code.crc.update(input.toString().getBytes(charset));
    return code;
  }

  public int asInt() {
    return (int) crc.getValue();
  }
}
