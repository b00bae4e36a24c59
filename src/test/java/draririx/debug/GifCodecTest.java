package draririx.debug;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GifCodecTest {

	/** A 1x1 GIF with a two-colour table, red and blue; its pixel is blue. */
	static final byte[] TWO_COLOURS = { 'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
			(byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
			0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0, 0x3B };

	/** Decoded and encoded again, as GifCodec.main does, the GIF still reads as itself. */
	@Test
	public void reencodedGifKeepsItsPixels() throws Exception {
		GifCodec gif = new GifCodec();
		assertTrue(gif.decode(new ByteArrayInputStream(TWO_COLOURS)));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(gif.encode(out));
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(1, image.getWidth());
		assertEquals(0x0000FF, image.getRGB(0, 0) & 0xFFFFFF);
	}
}
