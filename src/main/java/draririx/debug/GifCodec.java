/*
 * Reads a GIF stream holding one non-interlaced image into public fields, and writes those fields
 * back as a GIF89a file with a 256-entry global colour table. decode parses the header, the global
 * colour table and the extensions, stops at the image descriptor, and passes the LZW data to
 * decodePixels. decodePixels fills the flat pixelData, which decode then copies into the pixels
 * rows. encode writes the header and descriptor, flattens pixels into the existing pixelData
 * array, and has encodePixels LZW-compress it into sub-blocks. main chains decode and encode as a
 * round trip.
 */
package draririx.debug;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** GifCodec Class for decoding and encoding gif files
 */
public class GifCodec {

    /**
     * Logical screen size from the header; encode writes it back unchanged.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Image descriptor size; decodePixels and encodePixels both take imageWidth * imageHeight as
     * the pixel count.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Image offset; decode rejects any image that is not at 0,0.
     */
    public int imageLeft;
    public int imageTop;

    /**
     * Colour indices by [row][column]; decode builds this from pixelData and encode reads it back.
     */
    public byte[][] pixels;
    /**
     * The same indices flattened row by row, so pixel (x, y) sits at y * imageWidth + x; encode
     * fills this array but does not allocate it.
     */
    public byte[] pixelData;

    /**
     * RGB triples, three bytes per entry; stays null when the stream has no global colour table.
     */
    public byte[] colorTable;
    /**
     * Holds the last flags byte decode read, which ends up being the image descriptor flags rather
     * than the screen flags.
     */
    public byte packedFlags;
    public byte backgroundIndex;
    public int colorTableSize;

    /**
     * Graphics Control Extension values set by decode; encode does not write them.
     */
    public int disposalMethod;
    public int delayTime;
    public int transparentIndex;

    /**
     * Size of the decoder's prefix and suffix tables, one slot per possible 12-bit code.
     */
    public final int TABLE_SIZE = 4096;
    public final int NO_TRANSPARENT = -1;

    /**
     * Encoder hash slots; 5003 is prime and exceeds the 3838 entries (codes 258 to 4095) the
     * encoder can add before a clear, so probing always reaches an empty slot.
     */
    public final int HASH_SIZE = 5003;
    public final int MAX_CODE_BITS = 12;
    /**
     * 4096, the first code that no longer fits in 12 bits.
     */
    public final int MAX_CODES = (1<<MAX_CODE_BITS);


    /** Constructor */
    public GifCodec()
    {
        imageTop = 0;
        imageLeft = 0;
        screenHeight = 0;
        screenWidth = 0;
        pixels = null;
        colorTable = null;
        backgroundIndex = 0;
        packedFlags = 0;
        colorTableSize = 256;
        delayTime = 0;
        disposalMethod = 0;
        // -1 marks that no transparent index was read; colorTableSize stays 256 until a header
        // supplies a size.
        transparentIndex = NO_TRANSPARENT;
    }

    /**
     * LZW-compresses pixelData onto outFile: first the minimum code size byte, then sub-blocks of
     * up to 254 bytes, each preceded by its length. Codes are packed least significant bit first
     * through bitAccum, and a hash table keyed on (prefix code, next pixel) finds strings that
     * already have a code. Any exception prints a message and returns false; the zero-length block
     * terminator is left to the caller.
     */
    public boolean encodePixels(DataOutputStream outFile)
    {
        try {

            // Holds the bytes of the sub-block being built; they are flushed once 254 bytes are
            // pending.
            byte[] accum = new byte[256];

            // codeTable holds the code assigned to each hash slot, with 0 meaning empty;
            // prefixTable and suffixTable hold the string that slot stands for.
            int[] codeTable = new int[HASH_SIZE];
            int[] prefixTable = new int[HASH_SIZE];
            byte[] suffixTable = new byte[HASH_SIZE];

            // With 8-bit roots the clear code is 256, the end code 257 and the first free code
            // 258, starting at 9 bits with 511 as the widest 9-bit code.
            final int initialCodeBits = 9;
            int codeBits = initialCodeBits;
            int maxCode = ((1<<codeBits)-1);
            int clearCode = 1 << (codeBits-1);
            int eofCode = clearCode+1;
            int nextEntry = clearCode+2;

            int blockLength = 0; // bytes pending in the current output block
            int current = 0; // compression -- current code in the table
            int accumLen = 0; // bit-packing -- length of accumulated bits
            int bitAccum = 0; // bit-packing -- accumulated stream of bits

            // Zero marks every slot empty; real codes start at 258, so 0 never names an entry.
            for (int i=0; i<HASH_SIZE; i++)
                codeTable[i] = 0;

            // Minimum code size byte 8, which the decoder turns into the same 9-bit start and
            // clear code 256.
            outFile.write(8);


            // The initial clear code
            if (accumLen > 0) {
                // New bits go above the accumLen bits still pending; when none are pending, the
                // code simply replaces bitAccum, which then holds nothing else.
                bitAccum |= (clearCode << accumLen);
            } else {
                bitAccum = clearCode;
            }
            accumLen += codeBits;
            // Whole bytes are emitted from the bottom of the accumulator; e.g. with 9 bits
            // pending, one byte goes out and 1 bit carries into the next code.
            while (accumLen >= 8) {
                accum[blockLength++] = (byte)(bitAccum & 0x000000ff);
                // A full block of 254 bytes is written with its length byte first, so the 256-byte
                // buffer can never overflow.
                if (blockLength >= 254) {
                    outFile.write(blockLength);
                    outFile.write(accum,0,blockLength);
                    blockLength = 0;
                }
                bitAccum >>= 8;
                accumLen -= 8;
            }

            /* increase code size for new entries */
            if (nextEntry > maxCode) {
                // Not reached at the start, because 258 does not exceed 511 and the width stays 9.
                codeBits++;
                maxCode = (codeBits == MAX_CODE_BITS) ? MAX_CODES : (1 << codeBits) - 1;
            }


            // current is the code of the longest string matched so far, seeded with the first
            // pixel; an empty or null pixelData throws here and the catch returns false.
            final int size = imageWidth * imageHeight;
            int pos = 0;
            current = pixelData[pos] & 0xFF;
            pos++;

            int bestCandidate;
            int probe;
            int probeDiff;
            int prefix;

            while (pos < size) {

                // Primary hash is the pixel shifted left by 4 plus the current code, e.g. pixel 3
                // after code 10 gives 58. The largest value, (255 << 4) + 4095 = 8175, needs only
                // one subtraction of 5003 to land in range, giving 3172.
                bestCandidate=((pixelData[pos] & 0xFF)<<(MAX_CODE_BITS-8))+current;

                if (bestCandidate >= HASH_SIZE)
                    bestCandidate -= HASH_SIZE;

                // An occupied slot with the same prefix and pixel means the longer string already
                // has a code, so matching extends without emitting anything.
                if (codeTable[bestCandidate] > 0) {
                    if ((prefixTable[bestCandidate] == current) &&
                        (suffixTable[bestCandidate] ==  pixelData[pos]))
                    {
                        current = codeTable[bestCandidate];
                        pos++;
                        continue;
                    }

                    // secondary hash probe
                    if (bestCandidate == 0)
                        probeDiff = 1;
                    else
                        probeDiff = HASH_SIZE - bestCandidate;

                    // Stepping down by 5003 - bestCandidate equals stepping up by bestCandidate
                    // modulo 5003, e.g. from 58 the probes go 116, 174 and so on; slot 0 steps
                    // down by 1 instead.
                    boolean containsEntry=false;
                    probe = bestCandidate;

                    // Probing continues past occupied slots that hold a different string, and
                    // stops at the first empty slot or at a match.
                    while (true) {
                        probe -= probeDiff;
                        if (probe < 0)
                            probe += HASH_SIZE;
                        if (codeTable[probe] != 0 )
                        {
                            if ((prefixTable[probe] != current) || (suffixTable[probe] != pixelData[pos]))
                                continue;
                            current = codeTable[probe];
                            containsEntry = true;
                        }
                        break;
                    }

                    // the probed slot takes any new entry
                    bestCandidate = probe;
                    // On a match the string grows; otherwise probe is the empty slot where the new
                    // entry will go.
                    if (containsEntry) {
                        pos++;
                        continue;
                    }
                }
                // No code exists for current plus this pixel, so current is emitted, the extended
                // string gets the next free code, and matching restarts from this pixel alone.
                prefix = current;

                // pack a code into bit stream
                if (accumLen > 0)
                    bitAccum |= (prefix << accumLen);
                else
                    bitAccum = prefix;

                accumLen += codeBits;

                while (accumLen >= 8) {
                    accum[blockLength++] = (byte) (bitAccum & 0x000000ff);
                    if (blockLength >= 254) {
                        outFile.write(blockLength);
                        outFile.write(accum,0,blockLength);
                        blockLength=0;
                    }
                    bitAccum >>= 8;
                    accumLen -= 8;
                }

                /* manage the grow/clear logic */
                if (nextEntry > maxCode) {
                    // Width grows once nextEntry passes the widest code for the current width,
                    // e.g. nextEntry 512 with maxCode 511 moves to 10 bits and maxCode 1023; at 12
                    // bits maxCode becomes 4096, so no further growth happens.
                    codeBits++;
                    maxCode = (codeBits == MAX_CODE_BITS) ? MAX_CODES : (1<<codeBits) - 1;
                }

                // encode our current string base
                if (nextEntry < MAX_CODES)
                {
                    // Entries are added only while codes below 4096 remain.
                    codeTable[bestCandidate] = nextEntry++;
                    prefixTable[bestCandidate] = prefix;
                    suffixTable[bestCandidate] = pixelData[pos];
                }
                else
                {
                    // need to clear table, if we
                    // run out of codes
                    for ( int init = 0 ; init < HASH_SIZE ; init ++)
                        codeTable[init] = 0;

                    // After the clear, codes 258 and up are free again; the clear code itself goes
                    // out at the current width before the width drops back to 9.
                    nextEntry = clearCode + 2;

                    // pack a clear code into bit stream
                    if (accumLen > 0)
                        bitAccum |= (clearCode << accumLen);
                    else
                        bitAccum = clearCode;

                    accumLen += codeBits;

                    while (accumLen >= 8) {
                        accum[blockLength++] = (byte) (bitAccum & 0x000000ff);
                        if (blockLength >= 254) {
                            outFile.write(blockLength);
                            outFile.write(accum,0,blockLength);
                            blockLength=0;
                        }
                        bitAccum >>= 8;
                        accumLen -= 8;
                    }

                    /* manage the grow/clear logic */
                    if (nextEntry > maxCode) {
                        // This check runs before the reset below, so it cannot change the width
                        // used after the clear.
                        codeBits++;
                        maxCode = (codeBits == MAX_CODE_BITS) ? MAX_CODES : (1<<codeBits) - 1;
                    }

                    // back to the minimum code size
                    codeBits = initialCodeBits;
                    maxCode = ((1<<codeBits)-1);

                }
                // This pixel starts the next string, and its code is its own value.
                current = pixelData[pos] & 0xFF;
                pos++;
            }



            // The last pending code
            if (accumLen > 0)
                bitAccum |= (current << accumLen);
            else
                bitAccum = current;
            // The string still matched at the end is emitted, then the end code, both at the width
            // current at that point.
            accumLen += codeBits;
            while (accumLen >= 8) {
                accum[blockLength++] = (byte) (bitAccum & 0x000000ff);
                if (blockLength >= 254) {
                    outFile.write(blockLength);
                    outFile.write(accum,0,blockLength);
                    blockLength = 0;
                }
                bitAccum >>= 8;
                accumLen -= 8;
            }

            /* increase code size for new entries */
            if (nextEntry > maxCode) {
                codeBits++;
                maxCode = (codeBits == MAX_CODE_BITS) ? MAX_CODES : (1<<codeBits) - 1;
            }


            // The end of information code
            if (accumLen > 0)
                bitAccum |= (eofCode << accumLen);
            else
                bitAccum = eofCode;

            accumLen += codeBits;

            while (accumLen >= 8) {
                accum[blockLength++] = (byte) (bitAccum & 0x000000ff);
                if (blockLength >= 254) {
                    outFile.write(blockLength);
                    outFile.write(accum,0,blockLength);
                    blockLength = 0;
                }
                bitAccum >>= 8;
                accumLen -= 8;
            }

            /* increase code size for new entries */
            if (nextEntry > maxCode) {
                codeBits++;
                maxCode = (codeBits == MAX_CODE_BITS) ? MAX_CODES : (1<<codeBits) - 1;
            }

            // Leftover bits short of a full byte go out as one final byte whose upper bits are
            // zero.
            if (accumLen > 0) {
                accum[blockLength++] = (byte) (bitAccum & 0x000000ff);
                if (blockLength >= 254) {
                    outFile.write(blockLength);
                    outFile.write(accum,0,blockLength);
                    blockLength = 0;
                }
            }

            /* write out any pending output characters */
            if( blockLength > 0 )
            {
                // The final partial block, if any; encode then writes the zero-length terminator.
                outFile.write(blockLength);
                outFile.write(accum, 0, blockLength);
            }

            if( pos < size )
            {
                System.out.println("encode: only encoded " + pos + " of " + size + " pixels");
                return false;
            }
        }
        catch (Exception e) {
            System.out.println("Error in Gif.encodePixels: "+e);
            return(false);
        }

        return true;
    }


    /** Encode this image into the specifed output stream. */
    public boolean encode(OutputStream out)
    {
        // Writes the header, the global colour table, one image descriptor, the compressed pixels
        // and the trailer; any exception prints a message and returns false. Both pixels and
        // pixelData must already hold imageWidth * imageHeight values.
        try {

            DataOutputStream outFile = new DataOutputStream(out);

            outFile.writeBytes("GIF89a");
            // Multi-byte fields are little-endian and write keeps only the low 8 bits, so width
            // 300 goes out as 44 then 1.
            outFile.write((screenWidth));
            outFile.write((screenWidth >> 8));
            outFile.write((screenHeight));
            outFile.write((screenHeight >> 8));
            // Screen flags: a global table is present, colour resolution is 0, and the size field
            // is 7, meaning 2^(7+1) = 256 entries.
            outFile.write(0x87);
            outFile.write(0); // Not used (background color index).
            outFile.write(0); // Not used (Pixel Aspect Ratio).

            // Global Color Table
            outFile.write(colorTable, 0, colorTable.length);
            // A 2-colour table of 6 bytes, for example, is followed by 762 zero bytes.
            for (int pad = colorTable.length; pad < 768; pad++)
                outFile.write(0); // the flags above declare 256 colours

            // Now the "Image" metadata
            outFile.write(0x2c); // Image Separator.
            outFile.write((imageLeft));
            outFile.write((imageLeft >> 8));

            outFile.write((imageTop));
            outFile.write((imageTop >> 8));

            outFile.write((imageWidth));
            outFile.write((imageWidth >> 8));

            outFile.write((imageHeight));
            outFile.write((imageHeight >> 8));
            // Flags 0 mean no local colour table and no interlacing, the only layout decode
            // accepts.
            outFile.write(0); // Local Color Table Info.

            // Row-major flattening into the existing pixelData, which is the only array
            // encodePixels reads.
            int i = 0;
            for (int y = 0; y < imageHeight; y++) {
                for (int x = 0; x < imageWidth; x++) {
                    pixelData[i++] = pixels[y][x];
                }
            }

            if (!encodePixels(outFile)) {
                System.out.println("encode: could not encode pixels");
                System.out.println("encode: end");
                return false;
            }


            outFile.write(0); // Block terminator after the image data.
            // 0x3b is the GIF trailer.
            outFile.write(0x3b);

        }
        catch (Exception e) {
            System.out.println("Error in Gif.encode: "+e);
            return false;
        }

        return true;
    }

    /* read the next data subblock into 'data' and return how much it read */
    public int readSubBlock(int i, byte[] bytes, byte[] data)
    {
        // bytes[i] is the sub-block length byte, and the bytes after it are copied to the start of
        // data, which must hold up to 255 bytes. The return value is that length, 0 for the
        // terminator, and callers advance by it plus one for the length byte.
        int j = 0;
        int limit;

        limit = (bytes[i++] & 0xFF) ;

        while (j < limit) {
            data[j++] = bytes[i++];
        }

        if (limit==0)
            return limit;
        else
            return j;
    }

    /** Decode all the pixels in this gif image. */
    public boolean decodePixels(byte[] bytes, int i_in)
    {
        // LZW-decodes image data starting at bytes[i_in], the minimum code size byte, into a new
        // pixelData of imageWidth * imageHeight bytes. Decoded strings are pushed onto pixelStack
        // in reverse and popped one pixel per loop pass, and a new code is read only when the
        // stack is empty. Returns false if the data ends, hits the end code or hits an undefined
        // code before every pixel is filled, and also on any exception.
        try {
            pixelData = new byte[imageWidth * imageHeight];

            byte[] block = new byte[256];

            int c; // code just read

            int numBits; // current code size
            int clearCode; // clear code
            int endCode; // end of code
            int newCodes; // first available table slot
            int topSlot; // highest code for current bit size
            int pcode; // last read code

            // bp counts the valid bits in accum, bi indexes into the current sub-block, and bs
            // counts that block's unread bytes.
            int bp, bi, bs; // block parsing variables
            int code; // code as read, before expansion
            int count; // pixels read
            int i;
            int[] prefix;
            byte[] suffix, pixelStack;

            bi=bs=bp=0;

            int data_size;
            prefix = new int[TABLE_SIZE];
            suffix = new byte[TABLE_SIZE];
            pixelStack = new byte[TABLE_SIZE+1];

            data_size =bytes[i_in++] & 0xFF; // Get minimum code size from stream.

            // For a minimum size of 8 this gives clear code 256, end code 257, first free code
            // 258, and 9-bit codes with mask 511.
            clearCode = 1 << data_size; // Initialize data_size-specific info.
            endCode = clearCode + 1;
            newCodes = clearCode + 2;
            pcode = -1;
            numBits = data_size + 1;
            topSlot = (1 << numBits) - 1;

            // Root codes stand for themselves: suffix holds the pixel value and the prefix is
            // unused.
            for (i=0; i<clearCode; i++) {
                prefix[i] = 0; suffix[i] = (byte) (i & 0xFF);
            }

            byte finchar = 0;
            int accum = 0;
            int s = 0; // top of the pixel stack

            final int size = imageWidth * imageHeight;
            int pos2 = 0;
            count = 0;

            // Read compressed data.
            while (count < size) {

                if (s == 0) {

                    // accumulate bits
                    if (bp < numBits) {
                        // When the block is used up the next sub-block is loaded; a zero-length
                        // terminator ends decoding early.
                        if (bs == 0) {
                            bs = readSubBlock(i_in, bytes, block);
                            i_in += bs + 1;
                            if (bs == 0)
                                break;
                            bi = 0;
                        }
                        // Each byte is added above the pending bits, so codes come out least
                        // significant bit first.
                        accum += (block[bi] & 0xFF) << bp;
                        bp += 8;
                        bi++;
                        bs--;
                        continue;
                    }

                    // topSlot doubles as the mask for the current width, e.g. 511 takes the low 9
                    // bits.
                    c = accum & topSlot;
                    accum >>= numBits;
                    bp -= numBits;

                    // A code above newCodes cannot be defined yet, and the end code stops
                    // decoding; either way, any unfilled pixels make the result false.
                    if (c > newCodes ||   // Exit as quickly as is possible when coming
                            c == endCode) {          // across garbage data.

                        System.out.println("c>a = "+c+" "+newCodes);
                        System.out.println("c=e = "+c+" "+endCode);
                        break;
                    }
                    if (c == clearCode) {

                        // Reinitialize decoder.
                        numBits = data_size + 1;
                        topSlot = (1 << numBits) - 1;
                        newCodes = clearCode + 2;
                        pcode = -1;
                        continue;
                    }

                    // first code after a clear
                    if (pcode == -1) {
                        // The first code after a clear is emitted as the single pixel suffix[c]
                        // and becomes the previous code; no table entry is added.
                        pixelStack[s++] = suffix[c];
                        pcode = c;
                        finchar = (byte) (c & 0xFF);
                        continue;
                    }

                    // code keeps the value as read, because c is overwritten while walking the
                    // chain.
                    code = c;
                    // code not yet in the table
                    if (c == newCodes) {
                        // newCodes is not defined yet: its string is the previous string plus that
                        // string's first pixel, so finchar is pushed first and the walk continues
                        // from pcode.
                        pixelStack[s++] = finchar;
                        c = pcode;
                    }

                    // get pixel sequence of known code
                    while (c > clearCode) {
                        pixelStack[s++] = suffix[c];
                        c = prefix[c];
                    }
                    finchar = suffix[c];

                    // The table holds 4096 codes, and a stream that tries to add more stops
                    // decoding here.
                    if (newCodes >= MAX_CODES) {
                        System.out.println("a>m = "+newCodes+" "+MAX_CODES);
                        break;
                    }

                    pixelStack[s++] = finchar;

                    // Save new prefix table entry.
                    prefix[newCodes] = pcode;
                    // The new entry is the previous string plus the first pixel of the current
                    // one.
                    suffix[newCodes] = finchar;
                    newCodes++;
                    // Width grows when newCodes reaches a power of two, e.g. 512 & 511 == 0 turns
                    // 9 bits into 10 and topSlot 511 + 512 = 1023; at 4096 the width stays at 12
                    // bits.
                    if ((newCodes & topSlot) == 0 && newCodes < MAX_CODES) {
                        numBits++;
                        topSlot += newCodes;
                    }
                    pcode = code;
                }

                // Decode stacked pixel values into output device.
                s--;
                // One pixel leaves the stack per pass, so count always equals the number of pixels
                // written.
                pixelData[pos2] = pixelStack[s];
                pos2++;
                count++;
            }


            // Fewer pixels than the image needs means the data stopped early.
            if (count < size) {
                System.out.println("decode: Corrupt GIF :: " + count + " of " + size
                        + " pixels read");
                return false;
            }

        }
        catch( Exception e ) {
            System.out.println("Error in Gif.decode: "+e);
            return(false);
        }
        return true;
    }


    /** Decode the specified GIF Image stream. */
    public boolean decode(InputStream inStream)
    {
        // Reads the whole stream into memory and walks it with the index i_in: header, logical
        // screen descriptor, optional global colour table, extensions up to the image separator,
        // then the image descriptor. Images with an offset, interlacing or a local colour table
        // are rejected. Otherwise decodePixels fills pixelData, which is then copied into the
        // pixels rows. Each rejection prints a reason and returns false, as does any exception,
        // such as reading past the end of the bytes.
        try {

            byte[] block = new byte[256];
            for (int init=0; init<255; init++)
                block[init] = 0;

            int i;
            byte[] byteArray = inStream.readAllBytes();
            final int available = byteArray.length;
            // Fewer than 4 bytes cannot hold the signature checked next.
            if (available < 4) {
                System.out.println("decode: Input Stream was empty");
                System.out.println("decode: end");
                return false;
            }
            int i_in = 0;

            // begin decoding

            if (byteArray[i_in++] != 'G' || byteArray[i_in++] != 'I' ||
                    byteArray[i_in++] != 'F' || byteArray[i_in++] != '8') {
                System.out.println("decode: Input Stream is not a GIF");
                System.out.println("decode: end");
                return(false); // Confirm header.
            }

            // Skips the two version characters after GIF8, so both 87a and 89a pass.
            i_in += 2; // Skip the rest of this header.
            // Little-endian 16-bit value, with the mask dropping the high byte's sign extension;
            // e.g. bytes 0x2C, 0x01 give 300.
            screenWidth = (((byteArray[i_in+1]) << 8) & 0xFF00);
            screenWidth |= (((byteArray[i_in]) & 0xFF));
            i_in++;
            i_in++;
            screenHeight = (((byteArray[i_in+1]) << 8) & 0xFF00);
            screenHeight |= (((byteArray[i_in]) & 0xFF));
            i_in++;
            i_in++;

            packedFlags = byteArray[i_in++];
            backgroundIndex = byteArray[i_in++];

            ++i_in; // Skip Pixel Aspect Ratio field.

            // Load global color table
            if ((packedFlags & 0x80)==0x80) {

                // The low 3 flag bits n give 2^(n+1) entries, e.g. 7 gives 256 entries and 768
                // bytes.
                colorTableSize = (1 << ((packedFlags & 0x07) + 1));
                colorTable = new byte[colorTableSize * 3];

                for (i = 0; i < colorTableSize*3; i++)
                    colorTable[i] = byteArray[i_in++];
            }

            // Process extensions
            byte s;
            // Scans until the image separator 0x2C; bytes that are neither an extension introducer
            // nor a separator are skipped one at a time.
            do {
                s= byteArray[i_in++];

                if (s== 0x3b) {
                    break; // exit on EOF marker
                } else {
                    if (s == 0x21) { // extension introducer
                        s = byteArray[i_in++];
                        int label = s & 0xFF;
                        switch (label) {
                            case 0xf9: // Graphics Control Extension

                                // Each extension is read as sub-blocks up to a zero-length one;
                                // the Graphics Control data stays in block because the terminator
                                // copies nothing.
                                do {
                                    label = readSubBlock(i_in, byteArray, block);
                                    i_in += label + 1;
                                } while( label!=0 );

                                // block[0] holds the packed flags, block[1..2] the little-endian
                                // delay, and block[3] the transparent index, which is used only
                                // when flag bit 0 is set.
                                disposalMethod = ((block[0] >> 2) & 0x3f);
                                delayTime = (((block[2]) << 8) & 0xFF00);
                                delayTime |= (block[1] & 0xFF);

                                if ((block[0] & 0x1)==0x1) {
                                    transparentIndex = (block[3] & 0xFF);
                                }
                                break;

                            case 0xfe: // COMMENT Extension

                                do {
                                    label = readSubBlock(i_in, byteArray, block);
                                    i_in += label + 1; // read out and ignore
                                } while( label!=0 );

                                break;

                            default: // Ignoring PlainText extension, Application
                                // extension
                                do {
                                    label = readSubBlock(i_in, byteArray, block);
                                    i_in += label + 1; // read out and ignore
                                } while( label!=0 );
                                break;
                        }
                    }
                }
            } while (s!=0x2c);


            // Image descriptor fields, little-endian like the header; i_in ends on the descriptor
            // flags and then on the LZW minimum code size byte passed to decodePixels.
            imageLeft = (((byteArray[i_in+1]) << 8) & 0xFF00);
            imageLeft |= (byteArray[i_in] & 0xFF);
            i_in++; i_in++;

            imageTop = (((byteArray[i_in+1]) << 8) & 0xFF00);
            imageTop |= (byteArray[i_in] & 0xFF);
            i_in++; i_in++;

            imageWidth = (((byteArray[i_in+1]) << 8) & 0xFF00);
            imageWidth |= (byteArray[i_in] & 0xFF);
            i_in++; i_in++;

            imageHeight = (((byteArray[i_in+1]) << 8) & 0xFF00);
            imageHeight |= (byteArray[i_in] & 0xFF);
            i_in++; i_in++;


            packedFlags = byteArray[i_in++]; // Image descriptor flags.

            if ((imageLeft != 0) || (imageTop != 0)) {
                System.out.println("decode: image not at origin, not decoding...");
                System.out.println("decode: end");
                return(false); // be sure we're at top row
            }

            // 0x40 marks interlaced rows.
            if ((packedFlags & 0x40) != 0) {
                System.out.println("decode: image is interlaced, not decoding...");
                System.out.println("decode: end");
                return(false); // need to skip interlaced images
            }

            // 0x80 marks a local colour table.
            if ((packedFlags & 0x80) != 0) {
                System.out.println("decode: image doesn't use global colormap, not decoding...");
                System.out.println("decode: end");
                return(false); // need to skip local colormap images
            }

            // Decode pixels
            if (!decodePixels(byteArray, i_in)) {
                System.out.println("decode: pixels could not be decoded");
                System.out.println("decode: end");
                return false;
            }

            // fill public array
            pixels = new byte[imageHeight][imageWidth];
            // rowOff advances by imageWidth per row, so row 2 of a 10-wide image starts at
            // pixelData[20].
            for (int rowPixel = 0, rowOff=0; rowPixel < imageHeight; rowPixel++, rowOff += imageWidth)
            {
                for (int column = 0; column < imageWidth; column++)
                {
                    pixels[rowPixel][column] = pixelData[rowOff + column];
                }
            }
        }
        catch (Exception e) {
            System.out.println("Error in Gif.decode : "+e);
            return(false);
        }

        return true;
    }


    /**
     * Round trip from args[0] to args[1]: decodes the input GIF, prints its colour table and
     * pixels as Java array initialisers, re-encodes in memory and writes the result. A decode or
     * encode failure exits with status 0, and an exception exits with -1.
     */
    public static void main(String[] args) {
        try {
            ElapsedTimer.configureFormat();
            if (args.length < 2) {
                System.out.println("Usage: java Gif <input gif> <output gif>");
                System.exit(0);
            }

            FileInputStream inFile = new FileInputStream(args[0]);
            ElapsedTimer.logGlobal("init 1");
            GifCodec gif = new GifCodec();
            ElapsedTimer.logGlobal("init 2");
            if (gif.decode(inFile) == false) {
                inFile.close();
                System.exit(0);
            }
            inFile.close();
            ElapsedTimer.logGlobal("decode");


            System.out.print("int[] colormap = {");
            int i;
            // Values go nine per line, which is three RGB entries; the last value is printed after
            // the loop without a trailing comma.
            for (i = 0; i < gif.colorTable.length - 1; i++) {
                if (i % 9 == 0) {
                    System.out.println();
                    System.out.print("                  ");
                }
                System.out.print(gif.colorTable[i] & 0xFF);
                if (i % 9 == 8) {
                    System.out.print(",");
                } else {
                    System.out.print(", ");
                }
            }
            System.out.println(gif.colorTable[i] & 0xFF);
            System.out.println("                 };");

            System.out.println("int[][] pixels = {");
            for (int j = 0; j < gif.imageHeight; j++) {
                System.out.print("                  { ");
                // Each row's last value and closing brace are printed after the inner loop.
                for (i = 0; i < gif.imageWidth - 1; i++) {
                    System.out.print((gif.pixels[j][i] & 0xFF) + ", ");
                }
                System.out.println((gif.pixels[j][i] & 0xFF) + " },");
            }

            System.out.println("                 };");


            // The pixel count is only the initial buffer capacity; the stream grows as needed.
            ByteArrayOutputStream outFile = new ByteArrayOutputStream(gif.imageWidth * gif.imageHeight);
            if (gif.encode(outFile) == false) System.exit(0);
            ElapsedTimer.logGlobal("encode");

            FileOutputStream fos = new FileOutputStream(args[1]);
            fos.write(outFile.toByteArray());
            fos.close();
            ElapsedTimer.logGlobal("toFile");

        } catch (Exception e) {
            System.out.println("Error in Gif.main: " + e);
            System.exit(-1);
        }

        System.exit(0);

    }
}
