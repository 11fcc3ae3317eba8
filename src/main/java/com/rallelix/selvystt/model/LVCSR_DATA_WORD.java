/*
 * Holds one keyword entry and packs it into a little-endian record: model id, name byte length,
 * name bytes in the library's character encoding, result count, then one 256-byte slot per result.
 * getByte sizes its buffer with getByteSize, which also refreshes nKWDNameLen. toByteArray is
 * separate and uses standard Java serialization on whatever object it receives.
 */
package com.rallelix.selvystt.model;

import com.rallelix.selvystt.Lvcsr_Lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LVCSR_DATA_WORD {
	private long nModelId 					= 0;
	private long nKWDNameLen 				= 0;
	private String pKWDName 				= null;
	private long nKWDResultCnt 				= 0;
	/**
	 * getByte reads nKWDResultCnt entries from this array, and the two are set separately, so the
	 * array must be at least that long.
	 */
	private LVCSR_DATA_KWD_RESULT pKWDResult[] = null;
	
	/**
	 * Get byte array of all object information
	 * 
	 * @return all fields to byte array
	 */
	public byte[] getByte() {
		ByteBuffer buffer 	= ByteBuffer.allocate(getByteSize());
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putLong(nModelId);
		
		try {
			buffer.putLong(pKWDName.getBytes(Lvcsr_Lib.getCharEncoding()).length);
			buffer.put(pKWDName.getBytes(Lvcsr_Lib.getCharEncoding()));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		buffer.putLong(nKWDResultCnt);
		
		byte[] temp 		= null;
		
		if( nKWDResultCnt > 0 ) {
			// Each result fills a fixed 256-byte slot: two results add 512 bytes. Only getByteSize
			// bytes of each result are copied, and the rest of its slot stays zero.
			temp 			= new byte[(int) (nKWDResultCnt * 256)];
			
			for (int i = 0; i < nKWDResultCnt; i++) {
				System.arraycopy(pKWDResult[i].getByte(), 0, temp, i*256, pKWDResult[i].getByteSize());
			}
			
			buffer.put(temp);
		}

		return buffer.array();
	}

	/**
	 * Get byte size of all object information
	 * 
	 * @return size of all fields in bytes
	 */
	public int getByteSize() {
		int nByte = 0; 
		
		// Counts a flat 256 bytes per result whatever each result's own size is, matching the
		// slots getByte writes.
		for (int i = 0; i < nKWDResultCnt; i++) {
			nByte += 256;
		}

		try {
			nKWDNameLen = pKWDName.getBytes(Lvcsr_Lib.getCharEncoding()).length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// nModelId, name length and nKWDResultCnt are each written as an 8-byte long
		return (int) nKWDNameLen + 24 + nByte;

	}

	public String getKWDName() {
		return pKWDName;
	}

	public LVCSR_DATA_KWD_RESULT[] getKWDResult() {
		return pKWDResult;
	}

	public long getKWDResultCnt() {
		return nKWDResultCnt;
	}

	public long getModelId() {
		return nModelId;
	}

	public void setKWDName(String pKWDName) {
		this.pKWDName 					= pKWDName;
	}

	public void setKWDResult(LVCSR_DATA_KWD_RESULT[] pKWDResult) {
		this.pKWDResult 				= pKWDResult;
	}

	public void setKWDResultCnt(long nKWDResultCnt) {
		this.nKWDResultCnt 				= nKWDResultCnt;
	}

	public void setModelId(long nModelId) {
		this.nModelId 					= nModelId;
	}

	/**
	 * mapping  Object to data
	 * 
	 */
	public byte[] toByteArray(Object object) {
		// A non-Serializable object makes writeObject throw NotSerializableException, an
		// IOException, which is printed, and the method then returns null.
		byte[] bytes 					= null;
		ByteArrayOutputStream baos 		= new ByteArrayOutputStream();

		try {
			ObjectOutputStream out 		= new ObjectOutputStream(baos);
			out.writeObject(object);
			out.flush();
			out.close();
			baos.close();

			bytes 						= baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return bytes;
	}
}
