/*
 * Static helpers that read files and streams into byte arrays, join two files, format a timestamp,
 * parse numbers and convert between little-endian bytes and int, long or double values. I/O
 * failures are wrapped in SelvyException. The byte conversions build on byteToInt: byteToLong
 * joins two ints and byteToDouble reinterprets that long's bits.
 */
package com.rallelix.selvystt.common;

import com.rallelix.selvystt.SelvyException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
	
	/**
	 * Decodes the first eight bytes as a little-endian long and reinterprets its bit pattern as an
	 * IEEE 754 double, so the array needs at least eight bytes.
	 */
	public final static double byteToDouble(byte ba[]) {
		return Double.longBitsToDouble(byteToLong(ba, 0));
	}

	public final static int byteToInt(byte ba[]) {
		return byteToInt(ba, 0);
	}

	public final static long byteToLong(byte ba[]) {
		return byteToLong(ba, 0);
	}

	/**
	 * 잡음을 제거 하지 않는 합치기
	 * 
	 * @param a_wavA	:	앞에 붙일 파일 패스(null 일 경우 a_wavB 만 합침)
	 * @param a_wavB	:	뒤에 붙일 파일 패스
	 * @return			:	합친 데이터
	 * @throws SelvyException 
	 */
	public static byte[] fileSilenceMerge(String a_wavA,
			String a_wavB) throws SelvyException {
		byte bufByte[] = null;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int read;
			FileInputStream fis;
			BufferedInputStream bisA = null;
			BufferedInputStream bisB = null;
			
			// File B is opened first, so a missing B fails before A is read; the result is A's
			// bytes followed by B's, copied unchanged in 4096-byte chunks.
			try {
				fis 				= new FileInputStream(a_wavB);
				bisB				= new BufferedInputStream(fis);

				if (null != a_wavA) {
					fis 				= new FileInputStream(a_wavA);
					bisA				= new BufferedInputStream(fis);
					
					byte buffer2[] 		= new byte[4096];
					while ((read = bisA.read(buffer2, 0, 4096)) != -1) {
						baos.write(buffer2, 0, read);
					}
				}
				
				byte buffer[]			= new byte[4096];
				while ((read = bisB.read(buffer, 0, 4096)) != -1) {
					baos.write(buffer, 0, read);
				}

				bufByte 			= baos.toByteArray();
			} catch(Exception e) {
				System.err.println("[Utils fileSilenceMerge Exception] : " + e.getMessage());
				
				throw new SelvyException(e);
			} finally {
				// A close failure is also wrapped and thrown, and an exception thrown from this
				// finally block replaces any SelvyException already leaving the try block.
				try {
					if (bisB != null) {
						bisB.close();
					}
					if (bisA != null) {
						bisA.close();
					}
					baos.close();
				} catch(Exception e) {
					System.err.println("[ASR_SVC_OPEN Exception] : " + e.getMessage());
					
					throw new SelvyException(e);
				}
			}

		return bufByte;
	}

	/**
	 * Treats b[0] as the least significant byte, the same as byteToInt(b): for {1,0,0,0},
	 * a[3]=b[0]=1 and the other entries are 0, so it returns 1; only the first four bytes are
	 * read.
	 */
	public static int getBigEndian(byte b[]) {
		int a[] = new int[4];

		for (int i = 0; i < 4; i++) {
			a[i] = b[3 - i] & 0xff;
		}

		return (a[0] << 24) + (a[1] << 16) + (a[2] << 8) + a[3];
	}

	public static byte[] getBytesFromFile(File file) throws SelvyException {
		InputStream is = null;

		try {
			is = new FileInputStream(file);
		} catch(IOException e) {
			throw new SelvyException(e);
		}

		// The array is sized from file.length() cast to int, and the loop keeps reading until that
		// many bytes arrive or the stream ends.
		try {
			// Get the size of the file
			long length 	= file.length();

			// Create the byte array to hold the data
			byte[] bytes = new byte[(int) length];

			// Read in the bytes
			int offset 			= 0;
			int numRead 		= 0;
			
			// read returns -1 at end of stream, which stops the loop with offset short of the
			// length and triggers the IOException below.
			while ((offset < bytes.length) && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {
				offset += numRead;
			}

			// Ensure all the bytes have been read in
			if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file.getName());
			}

			return bytes;
		} catch(IOException e) {
			throw new SelvyException(e);
		} finally {
			try {
				// is cannot be null here, because the open above either succeeded or already
				// threw.
				is.close();
			} catch(Exception e) {}
		}
	}

	public static String getCurrentTime() throws SelvyException {
		long time 		= System.currentTimeMillis(); 
		// The pattern gives 17 digits: year 4, month, day, hour, minute and second 2 each, then
		// milliseconds 3, in the default time zone.
		SimpleDateFormat dayTime = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		
		return dayTime.format(new Date(time));
	}

	public static byte[] getFileRead(String a_path) throws SelvyException {
		FileInputStream fis = null;
		DataInputStream dis = null;
		
		try {
			ByteArrayOutputStream bao 	= new ByteArrayOutputStream();
			
			File file       			= new File(a_path);
			fis 						= new FileInputStream(file);
			dis							= new DataInputStream(fis);

			int byteData;

			// Copies the file one byte per read call until -1. The explicit closes below run
			// before the finally block closes both streams again, and that second close has no
			// effect on a closed stream.
			while ((byteData = dis.read()) != -1) {
				bao.write(byteData);
			}

			dis.close();
			fis.close();

			return bao.toByteArray();
		} catch (IOException e) {
			throw new SelvyException(e);
		} finally {
			try {
				if (dis != null) {
					dis.close();
				}
			} catch(Exception e) {
			}
			try {
				fis.close();
			} catch(Exception e) {
			}
		}
	}

	/**
	 * Inverse of byteToInt, lowest byte first: 0x01020304 becomes {0x04,0x03,0x02,0x01}.
	 */
	public static byte[] getLittleEndian(int a) {
		byte b[] = new byte[4];

		b[3] = (byte) ((a >>> 24) & 0xff);
		b[2] = (byte) ((a >>> 16) & 0xff);
		b[1] = (byte) ((a >>> 8) & 0xff);
		b[0] = (byte) (a & 0xff);

		return b;
	}

	public static int getNumber(String _str) throws SelvyException {
		int value = 0;
		
		try {
			// Both null and non-numeric input raise NumberFormatException, which is printed, so
			// the method returns 0 for those as well as for "0".
			value = Integer.parseInt(_str);
		} catch (NumberFormatException e) {
			System.err.println("[Utils getNumber Exception] : " + e.getMessage());
		}
		
		return value;
	}

	//read inputstream to byte[]
	public static byte[] read_data(InputStream a_inStream) throws SelvyException {
		// Blocks until the stream reports end with -1 and does not close the stream, so the caller
		// still owns it.
		byte[] readByte = null;
		ByteArrayOutputStream baos = null;

		try {
			baos = new ByteArrayOutputStream();
			byte[] buf = new byte[2048];
			int readCnt;
			//read stream
			while (true) {
				readCnt = a_inStream.read(buf);
				if (readCnt == -1) {
					break;
				}
				//write byte array buffer
				baos.write(buf, 0, readCnt);
			}

			baos.flush();
			readByte = baos.toByteArray();
		} catch (IOException e) {
			System.err.println("[Utils read_data Exception] : " + e.getMessage());
			throw new SelvyException(e);
		}

		return readByte;
	}

	//read inputstream to byte[]
	public static byte[] read_data(InputStream a_inStream, int a_length) throws SelvyException {
		// A zero or negative a_length skips the loop and returns an empty array, and the stream is
		// not closed.
		byte[] readByte = null;
		ByteArrayOutputStream baos	= null;

		try {
			baos					= new ByteArrayOutputStream();
			byte[] buf 				= new byte[4096];
			int readCnt 			= 0;
			int readNum 			= 0;
			int readlen 			= buf.length;
			
			// read at most a_length bytes, one buffer at a time
			while (readNum < a_length) {
				// Each pass asks for at most the remaining count. With a_length 5000, the first
				// read asks for 4096 and the next for 904, and a short read just loops again with
				// the smaller remainder.
				readlen 			= a_length - readNum;

				if (readlen >= buf.length) {
					readlen 		= buf.length;
				}

				readCnt				= a_inStream.read(buf, 0, readlen);

				// If the stream ends early, the method returns only what was read, which can be
				// fewer than a_length bytes.
				if (-1 == readCnt) {
					break;
				}

				readNum 			+= readCnt;

				baos.write(buf, 0, readCnt);
			}

			baos.flush();
			readByte 				= baos.toByteArray();
		} catch (IOException e) {
			System.err.println("[Utils read_data Exception] : " + e.getMessage());
			
			throw new SelvyException(e);
		}

		return readByte;
	}

	/**
	 * Masking each byte with 0xff stops sign extension, so {0xFF,0,0,0} gives 255, not -1; start+3
	 * must lie inside the array.
	 */
	public final static int byteToInt(byte ba[], int start) {
		return (((int) ba[start + 3] & 0xff) << 24)
				| (((int) ba[start + 2] & 0xff) << 16)
				| (((int) ba[start + 1] & 0xff) << 8)
				| ((int) ba[start] & 0xff);
	}

	public final static long byteToLong(byte ba[], int start) {
		// The low int comes from bytes start..start+3 and the high int from start+4..start+7.
		// Masking a1 with 0xFFFFFFFFL keeps a negative low half from filling the upper 32 bits
		// with ones.
		long a2 = byteToInt(ba, start + 4), a1 = byteToInt(ba, start);

		return a2 << 32 | a1 & 0xFFFFFFFFL;
	}

}
