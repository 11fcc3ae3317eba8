/*
 * Runs a request/reply exchange with a recognition server over one plain or SSL socket, with one
 * synchronous round trip per public call. Every request starts with an ASCII header made of a
 * six-digit service id (the local port stored in pHEAD), a type letter C or D, and ten-digit
 * length fields, followed by either a command word or a label plus a binary payload. The reply is
 * then read back from the same stream before the call returns. ASR_SVC_SSL, if used, must run
 * before ASR_SVC_OPEN, which connects and sets SERVICE_STATUS; every request method refuses to run
 * while the status is NOT_CONNECTED, and ASR_SVC_CLOS tears the transport down. Result replies are
 * binary records decoded strictly in order by the private getBuffer helpers, and all text is
 * decoded with a static charset that ASR_SVC_RECG_SET_LIST can switch for every instance at once.
 */
package com.rallelix.selvystt;

import com.rallelix.selvystt.common.Utils;
import com.rallelix.selvystt.model.LVCSR_DATA_ADDR;
import com.rallelix.selvystt.model.LVCSR_DATA_ANALYSIS;
import com.rallelix.selvystt.model.LVCSR_DATA_CHANNEL;
import com.rallelix.selvystt.model.LVCSR_DATA_EPD;
import com.rallelix.selvystt.model.LVCSR_DATA_INFO;
import com.rallelix.selvystt.model.LVCSR_DATA_KWD;
import com.rallelix.selvystt.model.LVCSR_DATA_LIST;
import com.rallelix.selvystt.model.LVCSR_DATA_MODEL;
import com.rallelix.selvystt.model.LVCSR_DATA_NBEST_RESULT;
import com.rallelix.selvystt.model.LVCSR_DATA_PHONEME;
import com.rallelix.selvystt.model.LVCSR_DATA_PHONICS;
import com.rallelix.selvystt.model.LVCSR_DATA_PHONICS_ANALYSIS;
import com.rallelix.selvystt.model.LVCSR_DATA_RESOURCE;
import com.rallelix.selvystt.model.LVCSR_DATA_RESULT;
import com.rallelix.selvystt.model.LVCSR_DATA_SEP_ADDR;
import com.rallelix.selvystt.model.LVCSR_DATA_TIMEOUT;
import com.rallelix.selvystt.model.LVCSR_DATA_TRANSACTION;
import com.rallelix.selvystt.model.LVCSR_DATA_WORD;
import com.rallelix.selvystt.model.LVCSR_DATA_WORD_KWD;
import com.rallelix.selvystt.model.LVCSR_EPD_INFO;
import com.rallelix.selvystt.model.LVCSR_EPD_STAT;
import com.rallelix.selvystt.model.LVCSR_RECOG_MID_RESULT;
import com.rallelix.selvystt.model.LVCSR_RECOG_NBEST_RESULT;
import com.rallelix.selvystt.model.LVCSR_RECOG_PHONICS_RESULT;
import com.rallelix.selvystt.model.LVCSR_RECOG_RESULT;
import com.rallelix.selvystt.model.LVCSR_RESULT;
import com.rallelix.selvystt.model.LVCSR_SET_CHARSET;
import com.rallelix.selvystt.model.LVCSR_SOCK_HEAD;
import com.rallelix.selvystt.model.LVCSR_USED_CRT_CHECK;
import com.rallelix.selvystt.model.LVCSR_USED_SSL;
import com.rallelix.selvystt.model.RECG_KWD_STRUCT;
import com.rallelix.selvystt.model.RECG_MODEL_STRUCT;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Properties;

/*
 * Composing
 * 		Header + Length + STT or Keyword Command + Data
 */

public class Lvcsr_Lib {
    /* Socket */
    private Socket socket;
    /**
     * Connection descriptor. ASR_SVC_SSL or ASR_SVC_OPEN creates it, and its SSL flag picks the
     * transport. Its SSL socket is used on the SSL path, and after connecting it stores the local
     * port that ASR_SVC_ID and getEngineNum return.
     */
    private LVCSR_SOCK_HEAD pHEAD;
    /**
     * Both streams come from whichever socket ASR_SVC_OPEN opened. Every request writes to output
     * and reads its whole reply from input before returning, so calls on one instance must not
     * overlap or their replies would interleave on the stream.
     */
    private InputStream input;
    private OutputStream output;
    /**
     * Static, so one value is shared by every instance in the process. It governs how every reply
     * string is decoded, and ASR_SVC_RECG_SET_LIST rewrites it for all connections at once.
     */
    private static String cCharEncoding;
    /**
     * Connection states as distinct bit values 1, 2, 4 and 8, assigned in the constructor;
     * SERVICE_STATUS holds one of them at a time.
     */
    public final int NOT_CONNECTED;
    public final int CONNECTING;
    public final int CONNECTED;
    public final int CLOSING;
    /**
     * Current state. Request methods only compare it against NOT_CONNECTED, so CONNECTING also
     * passes their guard, while ASR_SVC_RECG_CLOS sends its CLOSE command only in CONNECTED.
     */
    private int SERVICE_STATUS;
    /**
     * Pads the service id to at least six digits, e.g. local port 51234 becomes "051234". Since a
     * port number has at most five digits, the padded id is always exactly six characters.
     */
    private static final DecimalFormat hFormat;
    /**
     * Pads length fields to ten digits, e.g. 11 becomes "0000000011". Together with the id and " D
     * " or " C ", this gives every header a fixed 19-byte prefix (6 + 3 + 10).
     */
    private static final DecimalFormat dFormat;
    static {
        // Default decoding charset, kept until ASR_SVC_RECG_SET_LIST or setCharEncoding changes
        // it.
        cCharEncoding = "utf-8";
        hFormat = new DecimalFormat("000000");
        dFormat = new DecimalFormat("0000000000");
    }
    /**
     * Starts with no socket, streams or descriptor; nothing here is usable until ASR_SVC_OPEN
     * succeeds.
     */
    public Lvcsr_Lib() {
        socket = null;
        pHEAD = null;
        input = null;
        output = null;
        NOT_CONNECTED = 1;
        CONNECTING = 2;
        CONNECTED = 4;
        CLOSING = 8;
        // NOT_CONNECTED makes every request method return LVCSR_FAIL before it touches the
        // still-null streams.
        SERVICE_STATUS = NOT_CONNECTED;
    }

    /*############################################################
     * 								PRIVATE																#
     #############################################################*/
    private long ASR_SVC_ID() throws SelvyException {
        // Returns the id stamped at the start of each header, which ASR_SVC_OPEN set to the local
        // port number of the socket.
        long ret = -1L;
        try {
            ret = pHEAD.getSock();
        } catch (Exception e) {
            System.err.println("[ASR_SVC_ID Exception] : " + e.getMessage());
            // Wraps any failure, such as a descriptor that was never created, in SelvyException,
            // which the request methods declare in their throws clauses.
            throw new SelvyException(e);
        }
        return ret;
    }

    /**
     * Formats bytes as two-digit lowercase hex, each followed by a space, with a newline after
     * every 20th byte, e.g. {0x0a, 0xff} gives "0a ff ". Null or empty input returns null rather
     * than an empty string.
     */
    private String byteArrayToHex(byte[] a) {
        if (a == null || a.length == 0)
            return null;
        StringBuffer sb = new StringBuffer(2 * a.length);
        // One-based position counter, so the newline falls after bytes 20, 40 and so on rather
        // than before the first byte.
        int k = 1;
        for (int i = 0; i < a.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255. Prefixing "0" and keeping the
            // last two characters pads single digits: 0x0a gives "0a" directly, and 0xff gives
            // "0ff", which is cut to "ff".
            String tmp = "0" + Integer.toHexString(a[i] & 0xff);
            sb.append(tmp.substring(tmp.length() - 2));
            sb.append(" ");
            if (k % 20 == 0)
                sb.append("\n");
            k++;
        }
        return sb.toString();
    }

    /**
     * Returns the bytes as one run of lowercase hex with no separators, two characters per byte,
     * e.g. {0x01, -1} gives "01ff".
     */
    private String byteToHex(byte[] hash) {
        Formatter formatter = new Formatter();
        // For a Byte argument, %x prints the unsigned 8-bit value, so negative bytes come out as
        // two digits rather than a sign-extended int.
        for (byte b : hash)
            formatter.format("%02x", b);
        String result = formatter.toString();
        // The string is taken before closing because toString on a closed Formatter throws
        // FormatterClosedException.
        formatter.close();
        return result;
    }

    /**
     * Reads exactly eight bytes of the reply as an IEEE 754 double. The byte order is set
     * explicitly to little-endian here, while longs and ints go through Utils.getBigEndian.
     */
    private double getBufferDouble() throws IOException {
        byte[] tmp = new byte[8];
        // A fresh DataInputStream per read works because DataInputStream adds no buffering of its
        // own, so no bytes are held back between reads. readFully blocks until all eight bytes
        // arrive; a closed stream or a socket timeout surfaces as an IOException.
        new DataInputStream(input).readFully(tmp);
        return ByteBuffer.wrap(tmp).order(ByteOrder.LITTLE_ENDIAN).getDouble();
    }

    /**
     * Reads four bytes, converts them through Utils.getBigEndian and narrows the long result to
     * int.
     */
    private int getBufferInt() throws IOException {
        byte[] tmp = new byte[4];
        new DataInputStream(input).readFully(tmp);
        return (int) Utils.getBigEndian(tmp);
    }

    /**
     * Every length, count, time and flag in the result records is an eight-byte field read here.
     * One read too many or too few shifts every later field in the reply.
     */
    private long getBufferLong() throws IOException {
        byte[] sizebyte = new byte[8];
        new DataInputStream(input).readFully(sizebyte);
        return Utils.getBigEndian(sizebyte);
    }

    /**
     * Reads a text body whose byte count the caller has just read. A size of zero or less returns
     * an empty string without touching the stream, so a zero-length field consumes nothing after
     * its length.
     */
    private String getBufferString(int size) throws SelvyException, IOException {
        String tmp = "";
        if (size > 0) {
            // Decoded with the shared static charset, so a switch made by ASR_SVC_RECG_SET_LIST on
            // any instance changes how this instance reads multi-byte text.
            tmp = new String(Utils.read_data(input, size), Lvcsr_Lib.getCharEncoding());
        }
        return tmp;
    }

    /**
     * Static accessor; the value is shared by all instances.
     */
    public static String getCharEncoding() {
        return cCharEncoding;
    }

    /**
     * Static, so a change affects reply decoding on every open connection, not just one. The name
     * is not checked here; an unknown name fails later as UnsupportedEncodingException, an
     * IOException that the request methods turn into LVCSR_FAIL.
     */
    public static void setCharEncoding(String enc) {
        cCharEncoding = enc;
    }

    /*############################################################
     * 								PUBLIC																#
     *#############################################################*/
    public LVCSR_RESULT ASR_SVC_CHANNEL(LVCSR_DATA_CHANNEL pArgMsg) throws SelvyException {
        // Fetches a binary channel block from the server into pArgMsg. It sends a fixed 30-byte D
        // request with type letter Q and no payload, then reads a 20-byte reply header, a 14-byte
        // ack and the remaining body.
        StringBuffer sendData = new StringBuffer();
        try {
            // Guard shared by every request: with no connection the streams are null, so the
            // method returns LVCSR_FAIL instead of writing.
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL;
            else {
                // With service id 51234 the request is "051234 D 0000000010  Q 000000 ", which is
                // 6 + 3 + 10 + 4 + 7 = 30 bytes. The CHANNEL, MODEL and RESOURCE requests differ
                // only in the letter Q, M or R.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ").append(dFormat.format(10l)).append("  Q ")
                        .append("000000 ");
                // getBytes uses the platform default charset. The header is all ASCII digits,
                // letters and spaces, so any ASCII-compatible default produces the same bytes.
                output.write(sendData.toString().getBytes());
                // The reply header is a fixed 20 bytes. readFully waits for all of them or throws,
                // so a short reply ends as LVCSR_FAIL through the IOException handler.
                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                // The header's length field covers the ack plus the body that follows it.
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // The first 14 bytes of that body are the ack text.
                byte[] pasrACK = Utils.read_data(input, 14);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                // Only an ack containing "ASR_ACK -c" counts as success. The rest of the body is
                // then the header length minus the 14 ack bytes, e.g. a length of 114 leaves 100
                // bytes for pArgMsg. Any other ack returns LVCSR_FAIL with those remaining bytes
                // still unread on the stream.
                if (strRecvACK.contains("ASR_ACK -c")) {
                    pArgMsg.setByte(Utils.read_data(input, g_iLastMsgLength - 14));
                } else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            // I/O errors, including read timeouts set at open time, are logged to stderr and
            // reported as LVCSR_FAIL; SERVICE_STATUS is left unchanged.
            System.err.println("[ASR_SVC_CHANNEL IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Closes the transport locally and sends no protocol message. The server-side CLOSE exchange
     * in ASR_SVC_RECG_CLOS therefore has to happen first, while the streams are still open.
     */
    public LVCSR_RESULT ASR_SVC_CLOS() {
        try {
            // Closing an unopened connection returns success without doing anything, so repeated
            // calls are tolerated.
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_SUCCESS;

            // Streams are closed before the socket they came from. If either close throws, the
            // method returns LVCSR_FAIL and SERVICE_STATUS stays as it was.
            input.close();
            output.close();

            // The descriptor's SSL flag picks which socket to close, matching the choice
            // ASR_SVC_OPEN made.
            if (pHEAD.getFlag() == LVCSR_USED_SSL.SSL_USED_ON) {
                pHEAD.getSSL().close();
                // The SSL path resets the descriptor. The plain path keeps its descriptor, so a
                // later ASR_SVC_OPEN reuses it with SSL still off.
                pHEAD.reset();
            } else {
                socket.close();
            }
            // Only reached when every close succeeded. From here every request method fails fast
            // until ASR_SVC_OPEN runs again.
            SERVICE_STATUS = NOT_CONNECTED;
        } catch (IOException e) {
            System.err.println("[ASR_SVC_CLOS IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Same exchange as ASR_SVC_CHANNEL, with type letter M: a 30-byte request, a 20-byte reply
     * header, a 14-byte ack, then the body minus the ack copied into pArgMsg.
     */
    public LVCSR_RESULT ASR_SVC_MODEL(LVCSR_DATA_MODEL pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ").append(dFormat.format(10l)).append("  M ")
                        .append("000000 ");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // Exactly 14 ack bytes are read before the check, so the body length passed on
                // below is the header length minus 14.
                byte[] pasrACK = Utils.read_data(input, 14);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.contains("ASR_ACK -c")) {
                    // On success pArgMsg receives the raw remaining bytes; interpreting them is
                    // left to LVCSR_DATA_MODEL.
                    pArgMsg.setByte(Utils.read_data(input, g_iLastMsgLength - 14));
                } else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_MODEL IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Opens with the default read timeout of 30 seconds.
     */
    public LVCSR_RESULT ASR_SVC_OPEN(String strCRSIP, int dPORT) {
        return ASR_SVC_OPEN(strCRSIP, dPORT, 30);
    }

    /**
     * Requests the ADDR_RESULT record and decodes it in full into pData: recognised text,
     * confidence, per-token details with phonemes, 16 EPD bytes, an optional address block and
     * keyword hits.
     */
    public LVCSR_RESULT ASR_SVC_RECG_ADDR_PROC(LVCSR_RECOG_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL;
            } else {
                // The C request carries the command word itself, and its length field equals that
                // word's length: "ADDR_RESULT" is 11 characters, giving "0000000011".
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(11))
                        .append(" " + "ADDR_RESULT");
                output.write(sendData.toString().getBytes());
                // Result replies start with a 34-byte header instead of the 20 bytes used by
                // status replies.
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                // The record that follows is read field by field in a fixed order, not sized by a
                // length from this header.
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                // The 16 ack bytes are consumed to keep the stream aligned. Unlike
                // ASR_SVC_RECG_PROC, this method does not test them for ASR_ACK.
                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());

                // Layout from here: result length, result text, confidence double, token count,
                // then the tokens.
                long lenOfRes = getBufferLong();
                pData.setResultLen(lenOfRes);

                // The text is trimmed while ResultLen keeps the byte count that was sent, so the
                // two can differ when the text has padding or multi-byte characters.
                String strResult = getBufferString((int) lenOfRes).trim();
                pData.setStrResult(strResult);
                // The confidence score is the only value between the result text and the token
                // count.
                pData.setConfidScore(getBufferDouble());

                // Counts arrive as longs and are cast to int to size arrays, so they must fit in
                // int range. A count of zero or less skips the block.
                long cntOfDataResult = getBufferLong();
                pData.setCount(cntOfDataResult);
                LVCSR_DATA_RESULT[] dataResult = null;
                // With a zero count, setDataResult is not called, so pData keeps any token array
                // it held before while its count reads zero.
                if (cntOfDataResult > 0) {
                    dataResult = new LVCSR_DATA_RESULT[(int) cntOfDataResult];
                    for (int i = 0; i < cntOfDataResult; i++) {
                        dataResult[i] = new LVCSR_DATA_RESULT();

                        // Per token: text length and text, symbol length and symbol, start, end,
                        // score and phoneme count. A 3-byte token with a 2-byte symbol and no
                        // phonemes consumes 8 + 3 + 8 + 2 + 8 + 8 + 8 + 8 = 53 bytes.
                        long nTokenLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenLen);
                        long nSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolLen);
                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();
                        // Phonemes are nested inside their token, so all of a token's phonemes are
                        // read before the next token's length.
                        long nRsPhCnt = getBufferLong();
                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) {
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();
                                // Per phoneme: text length and text, a duration and a score. For
                                // example, a 2-byte phoneme takes 8 + 2 + 8 + 8 = 26 bytes.
                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);

                            }
                        } // END PHONEME

                        // A read failure mid-token returns LVCSR_FAIL before this array reaches
                        // pData, though fields set earlier, such as the result text, remain in
                        // pData.
                        dataResult[i].setTokenLen(nTokenLen);
                        dataResult[i].setStrToken(strToken);
                        dataResult[i].setSymbolLen(nSymbolLen);
                        dataResult[i].setStrSymbol(strSymbol);
                        dataResult[i].setStart(nStart);
                        dataResult[i].setEnd(nEnd);
                        dataResult[i].setScore(dScore);
                        dataResult[i].setResultPhCnt(nRsPhCnt);
                        dataResult[i].setResultPhoneme(ResultPhoneme);
                    } // END TOKEN
                    pData.setDataResult(dataResult);
                }
                // After the tokens come 16 raw bytes, handed unparsed to LVCSR_DATA_EPD; the
                // object created first is replaced by a new one before use.
                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp1 = new byte[16];
                new DataInputStream(input).readFully(tmp1);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp1);
                pData.setResultEPD(resultEPD);

                // ADDR
                long nADDRUsed = getBufferLong();
                // Address flag. Only the value 1 means an address block follows; any other value
                // skips straight to the keyword count.
                pData.setADDRUsed(nADDRUsed);

                /***********************************ADDR*************************************/
                LVCSR_DATA_ADDR rADDR = new LVCSR_DATA_ADDR();
                // Address header: correction type, then zipcode, main address and auxiliary
                // address, each as length plus text.
                if (nADDRUsed == 1) {
                    long nCorrectType = getBufferLong();
                    long nZipcodeLen = getBufferLong();
                    String strZipcode = getBufferString((int) nZipcodeLen);
                    long nMainAddressLen = getBufferLong();
                    String strMainAddress = getBufferString((int) nMainAddressLen);
                    long nAuxAddressLen = getBufferLong();
                    String strAuxAddress = getBufferString((int) nAuxAddressLen);

                    rADDR.setCorrectType(nCorrectType);
                    rADDR.setZipcodeLen(nZipcodeLen);
                    rADDR.setZipcode(strZipcode);
                    rADDR.setMainAddressLen(nMainAddressLen);
                    rADDR.setStrMainAddress(strMainAddress);
                    rADDR.setAuxAddressLen(nAuxAddressLen);
                    rADDR.setStrAuxAddress(strAuxAddress);

                    /*************************************** DATA **********************************************/
                    LVCSR_DATA_SEP_ADDR rSepAddr = new LVCSR_DATA_SEP_ADDR();

                    // Nine separated address parts follow, each as length plus text in this fixed
                    // order: sido, sigungu main, sigungu sub, dong, li, jibun, road name, building
                    // number and POI name.
                    long nSidoLen = getBufferLong();
                    String strSido = getBufferString((int) nSidoLen);

                    long nSigunguMainLen = getBufferLong();
                    String strSigunguMain = getBufferString((int) nSigunguMainLen);

                    long nSigunguSubLen = getBufferLong();
                    String strSigunguSub = getBufferString((int) nSigunguSubLen);

                    long nDongLen = getBufferLong();
                    String strDong = getBufferString((int) nDongLen);

                    long nLiLen = getBufferLong();
                    String strLi = getBufferString((int) nLiLen);

                    long nJibunLen = getBufferLong();
                    String strJibun = getBufferString((int) nJibunLen);

                    long nRoadNameLen = getBufferLong();
                    String strRoadName = getBufferString((int) nRoadNameLen);

                    long nBldgNoLen = getBufferLong();
                    String strBldgNo = getBufferString((int) nBldgNoLen);

                    long nPoiNameLen = getBufferLong();
                    String strPoiName = getBufferString((int) nPoiNameLen);

                    rSepAddr.setSidoLen(nSidoLen);
                    rSepAddr.setStrSido(strSido);
                    rSepAddr.setSigunguMainLen(nSigunguMainLen);
                    rSepAddr.setStrSigunguMain(strSigunguMain);
                    rSepAddr.setSigunguSubLen(nSigunguSubLen);
                    rSepAddr.setStrSigunguSub(strSigunguSub);
                    rSepAddr.setDongLen(nDongLen);
                    rSepAddr.setStrDong(strDong);
                    rSepAddr.setLiLen(nLiLen);
                    rSepAddr.setStrLi(strLi);
                    rSepAddr.setJibunLen(nJibunLen);
                    rSepAddr.setStrJibun(strJibun);
                    rSepAddr.setRoadNameLen(nRoadNameLen);
                    rSepAddr.setStrRoadName(strRoadName);
                    rSepAddr.setBldgNoLen(nBldgNoLen);
                    rSepAddr.setStrBldgNo(strBldgNo);
                    rSepAddr.setPoiNameLen(nPoiNameLen);
                    rSepAddr.setStrPoiName(strPoiName);
                    /*****************************************************DATA*****************************************************/

                    rADDR.setSepAddr(rSepAddr);

                } // END IF
                // An LVCSR_DATA_ADDR is stored even when the flag is not 1; its fields are then
                // left as its constructor set them.
                pData.setResultADDR(rADDR);
                /***********************************ADDR*************************************/
                long cntOfKwdResult = getBufferLong();
                // Keyword hits close the record: a count, then per hit the text length and text,
                // symbol length and symbol, start, end and score, with no phonemes.
                pData.setKWDCount(cntOfKwdResult);
                LVCSR_DATA_KWD[] kwdResult = null;
                if (cntOfKwdResult > 0) {
                    kwdResult = new LVCSR_DATA_KWD[(int) cntOfKwdResult];

                    for (int i = 0; i < cntOfKwdResult; i++) {
                        kwdResult[i] = new LVCSR_DATA_KWD();

                        // A hit with 4-byte text and an empty symbol consumes 8 + 4 + 8 + 0 + 8 +
                        // 8 + 8 = 44 bytes.
                        long nTokenStrLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenStrLen);

                        long nSymbolStrLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolStrLen);

                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();

                        kwdResult[i].setTokenStrLen(nTokenStrLen);
                        kwdResult[i].setStrToken(strToken);
                        kwdResult[i].setSymbolStrLen(nSymbolStrLen);
                        kwdResult[i].setStrSymbol(strSymbol);
                        kwdResult[i].setStart(nStart);
                        kwdResult[i].setEnd(nEnd);
                        kwdResult[i].setScore(dScore);

                    } // END for
                    pData.setResultKWD(kwdResult);

                } else {
                    kwdResult = null;
                }
                // Always called, so a zero count stores null here, unlike the token array above.
                // When hits exist, this repeats the store made inside the branch.
                pData.setResultKWD(kwdResult);

            } // END else
        } catch (IOException e) {
            // The log line carries the ASR_SVC_RECG_PROC label, shared with the KWD, STR and WORD
            // requests, so stderr output alone does not tell these requests apart.
            System.err.println("[ASR_SVC_RECG_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Asks the server to end the recognition session with a CLOSE command. It succeeds only when
     * the reply body is exactly "CLOSE_OK".
     */
    public LVCSR_RESULT ASR_SVC_RECG_CLOS() throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        if (SERVICE_STATUS == NOT_CONNECTED)
            return LVCSR_RESULT.LVCSR_FAIL;
        else if (SERVICE_STATUS == CONNECTED) {
            try {
                // "CLOSE" is five characters, so the length field is "0000000005" and the request
                // is 6 + 3 + 10 + 1 + 5 = 25 bytes.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(5))
                        .append(" " + "CLOSE");
                output.write(sendData.toString().getBytes());

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // The whole body named by the header length is read at once and compared as a
                // string, so surrounding spaces or a longer reply count as failure.
                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());
                if (strRecvACK.equals("CLOSE_OK")) {
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                } else
                    return LVCSR_RESULT.LVCSR_FAIL;
            } catch (IOException e) {
                System.err.println("[ASR_SVC_RECG_CLOS IOException] : " + e.getMessage());
                return LVCSR_RESULT.LVCSR_FAIL;
            }
        }
        // Reached only when the status is neither NOT_CONNECTED nor CONNECTED, e.g. CONNECTING;
        // nothing is sent and success is returned.
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Uploads a lexicon block and waits for a reply containing ASR_ACK. The upload is the header,
     * the label "CREATE_COMMON_LEXICON_DATA:" and pArgMsg's bytes.
     */
    public LVCSR_RESULT ASR_SVC_RECG_CREATE_WORD(LVCSR_DATA_WORD pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 61 = 6 id + 3 type + 10 outer length + 4 letter field + 10 inner length + 1 space + 27
        // label characters. So tmp holds the text header followed by exactly getByteSize payload
        // bytes.
        byte[] tmp = new byte[61 + pArgMsg.getByteSize()]; // 61 분석길이
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // The inner length is the 27-character label plus the payload. For example, 100
                // payload bytes give an inner length of "0000000127", an outer length of
                // "0000000141" and a 161-byte write.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(41 + pArgMsg.getByteSize())).append("  A ")
                        .append(dFormat.format(27 + pArgMsg.getByteSize())).append(" " + "CREATE_COMMON_LEXICON_DATA:");

                // The header bytes fill the front of tmp; this relies on the header being exactly
                // 61 bytes, which holds because the id is always six digits.
                byte[] ref = sendData.toString().getBytes();
                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }
                byte[] add_tmp = pArgMsg.getByte();
                // Copies getByteSize bytes from getByte, so getByte must return at least that
                // many. The payload starts right after the header.
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                // Header and payload go out in a single write.
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // The reply is a 20-byte header plus a body of the stated length, read whole.
                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                // Success needs ASR_ACK anywhere in the body. This write-then-ack pattern is
                // shared with the delete, EPD, lexicon, phonics and transaction requests.
                if (strRecvACK.indexOf("ASR_ACK") != -1)
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_CREATE_WORD IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Sends one block of speech samples. It maps the server's one-word reply onto an
     * LVCSR_EPD_STAT value stored in epdInfo.
     */
    public LVCSR_RESULT ASR_SVC_RECG_DATA(byte[] pfData, int lpiDataSize, int bBlockNo, LVCSR_EPD_INFO epdInfo)
            throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 51 = 50 header bytes for the 16-character label "MSG_SPEECH_DATA:" plus one block-flag
        // byte. So result holds the header, the flag and lpiDataSize sample bytes.
        byte[] result = new byte[51 + lpiDataSize]; // 51 = DATA 분석길이
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // The inner length counts the label, the flag byte and the data. For example, 320
                // bytes of audio give an inner length of "0000000337" and a 371-byte write.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(31 + lpiDataSize)).append("  D ")
                        .append(dFormat.format(17 + lpiDataSize)).append(" " + "MSG_SPEECH_DATA:");

                byte[] ref = sendData.toString().getBytes();
                for (int i = 0; i < ref.length; i++){
                    result[i] = ref[i];
                }
                // The flag byte is the character '1' only for block number 1 and '0' for every
                // other number, including 0 and negatives.
                if (bBlockNo == 1){ // INIT 사유로 인해 1은 Header에 포함
                    result[ref.length] = '1';
                } else{
                    result[ref.length] = '0';
                }
                // pfData must hold at least lpiDataSize bytes; the samples are copied after the
                // flag byte without conversion.
                for (int i = 0; i < lpiDataSize; i++){
                    result[ref.length + i+1] = pfData[i];
                }
                output.write(result);
                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                // The reply body length comes from the 20-byte header; the body is a single status
                // word.
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // EPD Path
                try{
                    // This inner handler returns LVCSR_FAIL without logging, unlike the outer one.
                    byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                    String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());
                    // Each recognised word is stored in epdInfo and reported as LVCSR_SUCCESS,
                    // including the timeout words and EPD_ERROR. Callers must therefore read
                    // epdInfo, not the return value, to see those outcomes.
                    if (strRecvACK.equals("RECEIV_OK")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.RECEIV_OK);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    } else if (strRecvACK.equals("RECEIV_OK_SPEECH")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.RECEIV_OK_SPEECH);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    } else if (strRecvACK.equals("EPD_FOUND")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.EPD_FOUND);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    } else if (strRecvACK.equals("START_TIME_OVER")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.START_TIME_OVER);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    } else if (strRecvACK.equals("DURATION_TIME_OVER")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.DURATION_TIME_OVER);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    } else if (strRecvACK.equals("EPD_ERROR")){
                        epdInfo.setOutput(LVCSR_EPD_STAT.EPD_ERROR);
                        return LVCSR_RESULT.LVCSR_SUCCESS;
                    }
                } catch (IOException e){
                    return LVCSR_RESULT.LVCSR_FAIL;
                }
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_DATA IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        // Any unrecognised reply word falls through to here and is recorded as RECEIV_OK with
        // success.
        epdInfo.setOutput(LVCSR_EPD_STAT.RECEIV_OK);
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Same upload shape as ASR_SVC_RECG_CREATE_WORD, with the 27-character label
     * "DELETE_COMMON_LEXICON_DATA:", so the header is again 61 bytes.
     */
    public LVCSR_RESULT ASR_SVC_RECG_DELETE_WORD(LVCSR_DATA_WORD_KWD pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        byte[] tmp = new byte[61 + pArgMsg.getByteSize()]; // DELETE_KWD 분석길이

        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            else {
                // The inner length is 27 plus the payload; the letter field reads "  D ", the same
                // letter as the outer type.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(41 + pArgMsg.getByteSize())).append("  D ")
                        .append(dFormat.format(27 + pArgMsg.getByteSize())).append(" " + "DELETE_COMMON_LEXICON_DATA:");
                byte[] ref = sendData.toString().getBytes();
                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }

                byte[] add_tmp = pArgMsg.getByte();
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                // indexOf is used rather than equals, so any body containing ASR_ACK is accepted.
                if (strRecvACK.indexOf("ASR_ACK") != -1) {
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                } else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_DELETE_WORD IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Requests the KWD_RESULT record. The decoding follows the same layout as
     * ASR_SVC_RECG_ADDR_PROC; only the command word differs.
     */
    public LVCSR_RESULT ASR_SVC_RECG_KWD_PROC(LVCSR_RECOG_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // "KWD_RESULT" has 10 characters, hence the length "0000000010".
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(10))
                        .append(" " + "KWD_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                // The 16 ack bytes are consumed without being checked.
                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());
                long nSize = getBufferLong();
                pData.setResultLen(nSize);
                String strResult = getBufferString((int) nSize).trim();
                pData.setStrResult(strResult);
                double dfScore = getBufferDouble();
                pData.setConfidScore(dfScore);

                long nToken = getBufferLong();
                pData.setCount(nToken);

                LVCSR_DATA_RESULT[] dataToken = null;
                // The identical token layout is parsed separately in each result method, so a
                // change to the record format has to be made in every copy.
                if (nToken > 0) {
                    dataToken = new LVCSR_DATA_RESULT[(int) nToken];
                    for (int i = 0; i < nToken; i++) {
                        dataToken[i] = new LVCSR_DATA_RESULT();

                        long lpiTokenStringLen = getBufferLong();
                        String strToken = getBufferString((int) lpiTokenStringLen);
                        long lpiTokenSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) lpiTokenSymbolLen);
                        long lpiTokenStart = getBufferLong();
                        long lpiTokenEnd = getBufferLong();
                        double lpfScore = getBufferDouble();
                        long nRsPhCnt = getBufferLong();
                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) {
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();
                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);
                            }
                        }
                        dataToken[i].setTokenLen(lpiTokenStringLen);
                        dataToken[i].setStrToken(strToken);
                        dataToken[i].setSymbolLen(lpiTokenSymbolLen);
                        dataToken[i].setStrSymbol(strSymbol);
                        dataToken[i].setStart(lpiTokenStart);
                        dataToken[i].setEnd(lpiTokenEnd);
                        dataToken[i].setScore(lpfScore);
                        dataToken[i].setResultPhCnt(nRsPhCnt);
                        dataToken[i].setResultPhoneme(ResultPhoneme);

                    }
                    pData.setDataResult(dataToken);
                } // END IF for

                // The EPD, address and keyword sections follow in the same order as in the other
                // full result records.
                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp1 = new byte[16];
                new DataInputStream(input).readFully(tmp1);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp1);
                pData.setResultEPD(resultEPD);

                long nADDRUsed = getBufferLong();
                pData.setADDRUsed(nADDRUsed);

                LVCSR_DATA_ADDR rADDR = new LVCSR_DATA_ADDR();

                // Same address layout and the same flag rule: only 1 means an address is present.
                if (nADDRUsed == 1) {
                    long nCorrectType = getBufferLong();
                    long nZipcodeLen = getBufferLong();
                    String strZipcode = getBufferString((int) nZipcodeLen);
                    long nMainAddressLen = getBufferLong();
                    String strMainAddress = getBufferString((int) nMainAddressLen);
                    long nAuxAddressLen = getBufferLong();
                    String strAuxAddress = getBufferString((int) nAuxAddressLen);

                    rADDR.setCorrectType(nCorrectType);
                    rADDR.setZipcodeLen(nZipcodeLen);
                    rADDR.setZipcode(strZipcode);
                    rADDR.setMainAddressLen(nMainAddressLen);
                    rADDR.setStrMainAddress(strMainAddress);
                    rADDR.setAuxAddressLen(nAuxAddressLen);
                    rADDR.setStrAuxAddress(strAuxAddress);

                    LVCSR_DATA_SEP_ADDR rSepAddr = new LVCSR_DATA_SEP_ADDR();

                    long nSidoLen = getBufferLong();
                    String strSido = getBufferString((int) nSidoLen);
                    long nSigunguMainLen = getBufferLong();
                    String strSigunguMain = getBufferString((int) nSigunguMainLen);

                    long nSigunguSubLen = getBufferLong();
                    String strSigunguSub = getBufferString((int) nSigunguSubLen);
                    long nDongLen = getBufferLong();
                    String strDong = getBufferString((int) nDongLen);
                    long nLiLen = getBufferLong();
                    String strLi = getBufferString((int) nLiLen);
                    long nJibunLen = getBufferLong();
                    String strJibun = getBufferString((int) nJibunLen);
                    long nRoadNameLen = getBufferLong();
                    String strRoadName = getBufferString((int) nRoadNameLen);
                    long nBldgNoLen = getBufferLong();
                    String strBldgNo = getBufferString((int) nBldgNoLen);
                    long nPoiNameLen = getBufferLong();
                    String strPoiName = getBufferString((int) nPoiNameLen);

                    rSepAddr.setSidoLen(nSidoLen);
                    rSepAddr.setStrSido(strSido);
                    rSepAddr.setSigunguMainLen(nSigunguMainLen);
                    rSepAddr.setStrSigunguMain(strSigunguMain);
                    rSepAddr.setSigunguSubLen(nSigunguSubLen);
                    rSepAddr.setStrSigunguSub(strSigunguSub);
                    rSepAddr.setDongLen(nDongLen);
                    rSepAddr.setStrDong(strDong);
                    rSepAddr.setLiLen(nLiLen);
                    rSepAddr.setStrLi(strLi);
                    rSepAddr.setJibunLen(nJibunLen);
                    rSepAddr.setStrJibun(strJibun);
                    rSepAddr.setRoadNameLen(nRoadNameLen);
                    rSepAddr.setStrRoadName(strRoadName);
                    rSepAddr.setBldgNoLen(nBldgNoLen);
                    rSepAddr.setStrBldgNo(strBldgNo);
                    rSepAddr.setPoiNameLen(nPoiNameLen);
                    rSepAddr.setStrPoiName(strPoiName);

                    /*****************************************************DATA*****************************************************/

                    rADDR.setSepAddr(rSepAddr);

                } // END IF
                pData.setResultADDR(rADDR);
                // Keyword hits, with the same per-hit fields as elsewhere.
                long cntOfKwdResult = getBufferLong();
                pData.setKWDCount(cntOfKwdResult);
                LVCSR_DATA_KWD[] kwdResult = null;
                if (cntOfKwdResult > 0) {
                    kwdResult = new LVCSR_DATA_KWD[(int) cntOfKwdResult];

                    for (int i = 0; i < cntOfKwdResult; i++) {
                        kwdResult[i] = new LVCSR_DATA_KWD();

                        long nTokenStrLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenStrLen);

                        long nSymbolStrLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolStrLen);

                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();

                        kwdResult[i].setTokenStrLen(nTokenStrLen);
                        kwdResult[i].setStrToken(strToken);
                        kwdResult[i].setSymbolStrLen(nSymbolStrLen);
                        kwdResult[i].setStrSymbol(strSymbol);
                        kwdResult[i].setStart(nStart);
                        kwdResult[i].setEnd(nEnd);
                        kwdResult[i].setScore(dScore);

                    } // END for
                    pData.setResultKWD(kwdResult);

                } else
                    kwdResult = null;
                // Stores null when there are no hits.
                pData.setResultKWD(kwdResult);

            } // END else
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Fetches the server's model and keyword catalogue into lexiconlist. Its 34 fixed bytes are
     * parsed with setCASRHeadPack and then searched for ASR_ACK directly. No EPD block follows the
     * list.
     */
    public LVCSR_RESULT ASR_SVC_RECG_LIST_VIEW(LVCSR_DATA_LIST lexiconlist) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // "LEXICON_LIST" has 12 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(12))
                        .append(" " + "LEXICON_LIST");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack(g_szReqMsg);

                // The ack is looked for inside the 34 bytes already read, so there is no separate
                // ack read. Without ASR_ACK the rest of the reply is left unread.
                if (g_szReqMsg.indexOf("ASR_ACK") == -1) {
                    return LVCSR_RESULT.LVCSR_FAIL; // RECV_ERROR;
                }

                // Layout: model count, then per model its id, name length and name, type, sampling
                // rate and keyword count, then per keyword its id, name length and name.
                long ModelCnt = getBufferLong();
                lexiconlist.setModelCnt(ModelCnt);

                RECG_MODEL_STRUCT[] ModelStruct = null;
                if (ModelCnt > 0) {
                    ModelStruct = new RECG_MODEL_STRUCT[(int) ModelCnt];
                    for (int i = 0; i < ModelCnt; i++) {
                        ModelStruct[i] = new RECG_MODEL_STRUCT();

                        long ModelID = getBufferLong();
                        long ModelNameLen = getBufferLong();
                        String ModelName = getBufferString((int) ModelNameLen);
                        long ModelType = getBufferLong();
                        long SamplingRate = getBufferLong();
                        // A model with a 5-byte name and no keywords consumes 8 + 8 + 5 + 8 + 8 +
                        // 8 = 45 bytes.
                        long KwdCnt = getBufferLong();

                        RECG_KWD_STRUCT[] KwdStruct = null;
                        if (KwdCnt > 0) {
                            KwdStruct = new RECG_KWD_STRUCT[(int) KwdCnt];
                            for (int j = 0; j < KwdCnt; j++) {
                                KwdStruct[j] = new RECG_KWD_STRUCT();
                                // Each keyword takes 8 + 8 bytes plus its name, e.g. a 6-byte name
                                // takes 22 bytes.
                                long KwdID = getBufferLong();
                                long KwdNameLen = getBufferLong();
                                String KwdName = getBufferString((int) KwdNameLen);

                                KwdStruct[j].setKwdID(KwdID);
                                KwdStruct[j].setKwdNameLen(KwdNameLen);
                                KwdStruct[j].setKwdName(KwdName);
                            } // END j
                        } else
                            KwdStruct = null;

                        ModelStruct[i].setModelID(ModelID);
                        ModelStruct[i].setModelNameLen(ModelNameLen);
                        ModelStruct[i].setModelName(ModelName);
                        ModelStruct[i].setModelType(ModelType);
                        ModelStruct[i].setSamplingRate(SamplingRate);
                        ModelStruct[i].setKwdCnt(KwdCnt);
                        ModelStruct[i].setKwdInfo(KwdStruct);
                    } // END i

                    lexiconlist.setModelInfo(ModelStruct);
                } else {
                    // Unlike the token arrays of the result requests, an empty model list is
                    // stored explicitly as null.
                    lexiconlist.setModelInfo(null);
                }

            } // END else ASR_ACK
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_LIST_VIEW IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Requests an intermediate result: text and tokens only, with no confidence score, EPD,
     * address or keyword sections.
     */
    public LVCSR_RESULT ASR_SVC_RECG_MID_PROC(LVCSR_RECOG_MID_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                // Prints a bare ERROR line before failing, unlike the sibling methods.
                System.err.println("ERROR");
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // "MID_RESULT" has 10 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(10))
                        .append(" " + "MID_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                // This reply's ack spans 20 bytes, not 16 as in the final result requests. It is
                // read and discarded to reach the result length.
                byte[] pzACK = Utils.read_data(input, 20);
                long nSize = getBufferLong();
                pData.setResultLen(nSize);
                String strResult = getBufferString((int) nSize).trim();
                pData.setStrResult(strResult);

                // The token count follows the text directly; there is no confidence double in this
                // record.
                long nToken = getBufferLong();
                pData.setCount(nToken);

                LVCSR_DATA_RESULT[] dataToken = null;
                if (nToken > 0) {
                    dataToken = new LVCSR_DATA_RESULT[(int) nToken];
                    for (int i = 0; i < nToken; i++) {
                        dataToken[i] = new LVCSR_DATA_RESULT();

                        long lpiTokenStringLen = getBufferLong();
                        String strToken = getBufferString((int) lpiTokenStringLen);
                        long lpiTokenSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) lpiTokenSymbolLen);
                        long lpiTokenStart = getBufferLong();
                        long lpiTokenEnd = getBufferLong();
                        double lpfScore = getBufferDouble();
                        long nRsPhCnt = getBufferLong();
                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) {
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();
                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);
                            }
                        }
                        dataToken[i].setTokenLen(lpiTokenStringLen);
                        dataToken[i].setStrToken(strToken);
                        dataToken[i].setSymbolLen(lpiTokenSymbolLen);
                        dataToken[i].setStrSymbol(strSymbol);
                        dataToken[i].setStart(lpiTokenStart);
                        dataToken[i].setEnd(lpiTokenEnd);
                        dataToken[i].setScore(lpfScore);
                        dataToken[i].setResultPhCnt(nRsPhCnt);
                        dataToken[i].setResultPhoneme(ResultPhoneme);

                    }
                    // With a zero count, pData keeps any earlier token array.
                    pData.setDataResult(dataToken);
                } // END IF for
            } // END else
        } catch (IOException e) {
            System.err.println("ERROR");
            System.err.println("[ASR_SVC_RECG_MID_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Requests the N-best list: several candidate results, each with its own text, confidence and
     * tokens, followed by one 16-byte EPD block for the whole reply.
     */
    public LVCSR_RESULT ASR_SVC_RECG_NBEST_PROC(LVCSR_RECOG_NBEST_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // "NBEST_RESULT" has 12 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(12))
                        .append(" " + "NBEST_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);
                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());
                // The candidate count comes first. Each candidate then carries a length and text,
                // a confidence double, a token count and tokens in the usual token layout.
                long nBestcount = getBufferLong();
                pData.setCount(nBestcount);
                LVCSR_DATA_NBEST_RESULT[] dataNBestToken = null;
                if (nBestcount > 0) { // Nbest 결과 개수
                    dataNBestToken = new LVCSR_DATA_NBEST_RESULT[(int) nBestcount];
                    for (int i = 0; i < nBestcount; i++) {
                        dataNBestToken[i] = new LVCSR_DATA_NBEST_RESULT();

                        long nSize = getBufferLong(); // 인식 결과 길이
                        String strResult = getBufferString((int) nSize).trim();

                        double dfScore = getBufferDouble(); // confid_score
                        // All tokens of a candidate are read before the next candidate's length.
                        long nToken = getBufferLong(); // DataResult Count
                        LVCSR_DATA_RESULT[] dataToken = null;

                        if (nToken > 0) // DataResult count가 있을때
                        {
                            dataToken = new LVCSR_DATA_RESULT[(int) nToken];
                            for (int j = 0; j < nToken; j++) {
                                dataToken[j] = new LVCSR_DATA_RESULT();

                                long lpiTokenStringLen = getBufferLong();
                                String strToken = getBufferString((int) lpiTokenStringLen);

                                long lpiTokenSynbolLen = getBufferLong();
                                String strSymbol = getBufferString((int) lpiTokenSynbolLen);

                                // lContinue and lDisContinue are read where other token records
                                // carry start and end, and are stored through setStart and setEnd.
                                long lContinue = getBufferLong();
                                long lDisContinue = getBufferLong();
                                double lDouble = getBufferDouble();
                                long nRsPhCnt = getBufferLong();

                                LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                                if (nRsPhCnt > 0) {
                                    ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                                    for (int k = 0; k < nRsPhCnt; k++) {
                                        ResultPhoneme[k] = new LVCSR_DATA_PHONEME();

                                        long nPhTokenLen = getBufferLong();
                                        String strPhToken = getBufferString((int) nPhTokenLen);
                                        long nDuration = getBufferLong();
                                        double dPhScore = getBufferDouble();

                                        ResultPhoneme[k].setPhTokenLen(nPhTokenLen);
                                        ResultPhoneme[k].setStrPhToken(strPhToken);
                                        ResultPhoneme[k].setDuration(nDuration);
                                        ResultPhoneme[k].setScore(dPhScore);

                                    }
                                }
                                dataToken[j].setTokenLen(lpiTokenStringLen);
                                dataToken[j].setStrToken(strToken);
                                dataToken[j].setSymbolLen(lpiTokenSynbolLen);
                                dataToken[j].setStrSymbol(strSymbol);
                                dataToken[j].setStart(lContinue);
                                dataToken[j].setEnd(lDisContinue);
                                dataToken[j].setScore(lDouble);
                                dataToken[j].setResultPhCnt(nRsPhCnt);
                                dataToken[j].setResultPhoneme(ResultPhoneme);

                            }
                        } // NBEST TOKEN END

                        dataNBestToken[i].setResultLen(nSize);
                        dataNBestToken[i].setStrResult(strResult);
                        dataNBestToken[i].setConfidScore(dfScore);
                        dataNBestToken[i].setCount(nToken);
                        dataNBestToken[i].setDataResult(dataToken);

                    }

                } // Nbest 결과 개수
                else {
                    dataNBestToken = null;
                }

                // The count is stored again together with the array, which is null when there are
                // no candidates.
                pData.setCount(nBestcount);
                pData.setDataNbestResult(dataNBestToken);

                // A single EPD block follows all candidates; this reply has no address or keyword
                // sections.
                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp = new byte[16];
                new DataInputStream(input).readFully(tmp);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp);
                pData.setResultEPD(resultEPD);

            } // END else
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_NBEST_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Opens a recognition session by sending the OPEN command; only an exact "OPEN_OK" reply marks
     * the connection CONNECTED.
     */
    public LVCSR_RESULT ASR_SVC_RECG_OPEN() throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL;
            else {
                // "OPEN" is four characters, so with id 051234 the whole request is "051234 C
                // 0000000004 OPEN", 24 bytes.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(4))
                        .append(" " + "OPEN");
                output.write(sendData.toString().getBytes());

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // The entire body named by the header is compared as a string, so any extra bytes
                // make the open fail.
                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.equals("OPEN_OK")) {
                    // ASR_SVC_OPEN already set CONNECTED after connecting, so this repeats that
                    // state; a failed reply leaves the status as it was.
                    SERVICE_STATUS = CONNECTED;
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                } else {
                    return LVCSR_RESULT.LVCSR_FAIL;
                }
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_OPEN IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Requests pronunciation analysis. The reply holds a result code and type, the result text,
     * and per-phoneme analyses, each with its own nested feature list. A 16-byte EPD block closes
     * it.
     */
    public LVCSR_RESULT ASR_SVC_RECG_PHONICS_PROC(LVCSR_RECOG_PHONICS_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            else {
                // "PHONICS_RESULT" has 14 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(14))
                        .append(" " + "PHONICS_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());

                // The record opens with two longs, the result code and then the result type,
                // before the length-prefixed text.
                long nResultCode = getBufferLong();
                pData.setResultCode(nResultCode);
                long nResultType = getBufferLong();
                pData.setResultType(nResultType);

                long nSize = getBufferLong();
                pData.setResultLen(nSize);
                String strResult = getBufferString((int) nSize).trim();
                pData.setStrResult(strResult);

                // Per analysis: reference token length and text, result token length and text,
                // start, end, score double and feature count.
                long lPhonicsAnalysisCnt = getBufferLong();
                pData.setCount(lPhonicsAnalysisCnt);
                LVCSR_DATA_PHONICS_ANALYSIS[] dataPhonicsAnalysis = null;
                if (lPhonicsAnalysisCnt > 0) {
                    dataPhonicsAnalysis = new LVCSR_DATA_PHONICS_ANALYSIS[(int) lPhonicsAnalysisCnt];
                    for (int i = 0; i < lPhonicsAnalysisCnt; i++) {
                        dataPhonicsAnalysis[i] = new LVCSR_DATA_PHONICS_ANALYSIS();

                        long lpiTokenStringLen = getBufferLong();
                        String strRefPhToken = getBufferString((int) lpiTokenStringLen);
                        long lpiTokenSymbolLen = getBufferLong();
                        String strResPhToken = getBufferString((int) lpiTokenSymbolLen);
                        long lpiTokenStart = getBufferLong();
                        long lpiTokenEnd = getBufferLong();
                        double lpfScore = getBufferDouble();

                        // Features nest inside their analysis; each is an id, a length and text,
                        // and a double.
                        long lAnalysisCnt = getBufferLong();
                        LVCSR_DATA_ANALYSIS[] ResultAnalysis = null;
                        if (lAnalysisCnt > 0) {
                            ResultAnalysis = new LVCSR_DATA_ANALYSIS[(int) lAnalysisCnt];
                            for (int j = 0; j < lAnalysisCnt; j++) {
                                // The feature id is read before its object is created. The order
                                // of the reads, not of the statements, is what must match the
                                // stream.
                                long nDFeatureID = getBufferLong();
                                ResultAnalysis[j] = new LVCSR_DATA_ANALYSIS();

                                long lDFeatureTokenStringLen = getBufferLong();
                                String strResDFeatureToken = getBufferString((int) lDFeatureTokenStringLen);
                                double dfaScore = getBufferDouble();

                                ResultAnalysis[j].setnDFeatureID(nDFeatureID);
                                ResultAnalysis[j].setResDFeatureTokenLen(lDFeatureTokenStringLen);
                                ResultAnalysis[j].setStrResDFeatureToken(strResDFeatureToken);
                                ResultAnalysis[j].setAnalysisValue(dfaScore);

                            } // END -J
                        } // END -j
                        else {
                            // With no features, the analysis still receives a count of zero and a
                            // null array.
                            ResultAnalysis = null;
                        }
                        dataPhonicsAnalysis[i].setRefPhTokenLen(lpiTokenStringLen);
                        dataPhonicsAnalysis[i].setStrRefPhToken(strRefPhToken);
                        dataPhonicsAnalysis[i].setResPhTokenLen(lpiTokenSymbolLen);
                        dataPhonicsAnalysis[i].setStrResPhToken(strResPhToken);
                        dataPhonicsAnalysis[i].setStart(lpiTokenStart);
                        dataPhonicsAnalysis[i].setEnd(lpiTokenEnd);
                        dataPhonicsAnalysis[i].setScore(lpfScore);
                        dataPhonicsAnalysis[i].setResultAnCnt(lAnalysisCnt);
                        dataPhonicsAnalysis[i].setResultAnalysis(ResultAnalysis);
                    } // END for -i

                    // Stored only when the count is positive; otherwise pData keeps its previous
                    // array.
                    pData.setResultPhonicsAnalysis(dataPhonicsAnalysis);
                } // END if

                // No address or keyword sections follow in this reply.
                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp = new byte[16];
                new DataInputStream(input).readFully(tmp);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp);
                pData.setResultEPD(resultEPD);

            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_PHONICS_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Requests the final recognition result with SEND_RESULT and decodes the full record: text,
     * confidence, tokens with phonemes, EPD bytes, an optional address and keyword hits.
     */
    public LVCSR_RESULT ASR_SVC_RECG_PROC(LVCSR_RECOG_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();

        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL;
            else {
                // "SEND_RESULT" has 11 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(11))
                        .append(" " + "SEND_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());
                // Among the full result requests, only this one rejects a reply whose 16 ack bytes
                // lack ASR_ACK. The rest of that reply is then left unread on the stream.
                if (strRecvACK.indexOf("ASR_ACK") == -1)
                    return LVCSR_RESULT.LVCSR_FAIL;
                long lenOfRes = getBufferLong();
                pData.setResultLen(lenOfRes);

                String strResult = getBufferString((int) lenOfRes).trim();
                pData.setStrResult(strResult);
                pData.setConfidScore(getBufferDouble());

                long cntOfDataResult = getBufferLong();
                pData.setCount(cntOfDataResult);
                LVCSR_DATA_RESULT[] dataResult = null;

                // Same token layout and zero-count rule as the other result requests.
                if (cntOfDataResult > 0) {
                    dataResult = new LVCSR_DATA_RESULT[(int) cntOfDataResult];
                    for (int i = 0; i < cntOfDataResult; i++) { // TOKEN 수만큼
                        dataResult[i] = new LVCSR_DATA_RESULT();

                        long nTokenLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenLen);
                        long nSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolLen);
                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();
                        long nRsPhCnt = getBufferLong();

                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) { // phoneme 갯수 만큼
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();

                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);

                            } // END for j _PHONEME 갯수

                        } else { // PHONEME END IF
                            ResultPhoneme = null;
                        }
                        dataResult[i].setTokenLen(nTokenLen);
                        dataResult[i].setStrToken(strToken);
                        dataResult[i].setSymbolLen(nSymbolLen);
                        dataResult[i].setStrSymbol(strSymbol);
                        dataResult[i].setStart(nStart);
                        dataResult[i].setEnd(nEnd);
                        dataResult[i].setScore(dScore);
                        dataResult[i].setResultPhCnt(nRsPhCnt);
                        dataResult[i].setResultPhoneme(ResultPhoneme);
                    } // END TOKEN

                    pData.setDataResult(dataResult);
                } // END TOKEN IF

                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp1 = new byte[16];
                new DataInputStream(input).readFully(tmp1);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp1);
                pData.setResultEPD(resultEPD);

                // ADDR
                long nADDRUsed = getBufferLong();
                pData.setADDRUsed(nADDRUsed);

                /***********************************ADDR*************************************/
                LVCSR_DATA_ADDR rADDR = new LVCSR_DATA_ADDR();
                // The address block is present only when the flag equals 1.
                if (nADDRUsed == 1) {
                    long nCorrectType = getBufferLong();
                    long nZipcodeLen = getBufferLong();
                    String strZipcode = getBufferString((int) nZipcodeLen);
                    long nMainAddressLen = getBufferLong();
                    String strMainAddress = getBufferString((int) nMainAddressLen);
                    long nAuxAddressLen = getBufferLong();
                    String strAuxAddress = getBufferString((int) nAuxAddressLen);

                    rADDR.setCorrectType(nCorrectType);
                    rADDR.setZipcodeLen(nZipcodeLen);
                    rADDR.setZipcode(strZipcode);
                    rADDR.setMainAddressLen(nMainAddressLen);
                    rADDR.setStrMainAddress(strMainAddress);
                    rADDR.setAuxAddressLen(nAuxAddressLen);
                    rADDR.setStrAuxAddress(strAuxAddress);

                    /*************************************** DATA **********************************************/
                    LVCSR_DATA_SEP_ADDR rSepAddr = new LVCSR_DATA_SEP_ADDR();

                    long nSidoLen = getBufferLong();
                    String strSido = getBufferString((int) nSidoLen);

                    long nSigunguMainLen = getBufferLong();
                    String strSigunguMain = getBufferString((int) nSigunguMainLen);

                    long nSigunguSubLen = getBufferLong();
                    String strSigunguSub = getBufferString((int) nSigunguSubLen);

                    long nDongLen = getBufferLong();
                    String strDong = getBufferString((int) nDongLen);

                    long nLiLen = getBufferLong();
                    String strLi = getBufferString((int) nLiLen);

                    long nJibunLen = getBufferLong();
                    String strJibun = getBufferString((int) nJibunLen);

                    long nRoadNameLen = getBufferLong();
                    String strRoadName = getBufferString((int) nRoadNameLen);

                    long nBldgNoLen = getBufferLong();
                    String strBldgNo = getBufferString((int) nBldgNoLen);

                    long nPoiNameLen = getBufferLong();
                    String strPoiName = getBufferString((int) nPoiNameLen);

                    rSepAddr.setSidoLen(nSidoLen);
                    rSepAddr.setStrSido(strSido);
                    rSepAddr.setSigunguMainLen(nSigunguMainLen);
                    rSepAddr.setStrSigunguMain(strSigunguMain);
                    rSepAddr.setSigunguSubLen(nSigunguSubLen);
                    rSepAddr.setStrSigunguSub(strSigunguSub);
                    rSepAddr.setDongLen(nDongLen);
                    rSepAddr.setStrDong(strDong);
                    rSepAddr.setLiLen(nLiLen);
                    rSepAddr.setStrLi(strLi);
                    rSepAddr.setJibunLen(nJibunLen);
                    rSepAddr.setStrJibun(strJibun);
                    rSepAddr.setRoadNameLen(nRoadNameLen);
                    rSepAddr.setStrRoadName(strRoadName);
                    rSepAddr.setBldgNoLen(nBldgNoLen);
                    rSepAddr.setStrBldgNo(strBldgNo);
                    rSepAddr.setPoiNameLen(nPoiNameLen);
                    rSepAddr.setStrPoiName(strPoiName);
                    /*****************************************************DATA*****************************************************/

                    rADDR.setSepAddr(rSepAddr);

                } // END IF
                pData.setResultADDR(rADDR);

                long cntOfKwdResult = getBufferLong();
                pData.setKWDCount(cntOfKwdResult);
                LVCSR_DATA_KWD[] kwdResult = null;

                // Keyword hit loop, with the same field order as elsewhere.
                if (cntOfKwdResult > 0) { // KWD 수만큼
                    kwdResult = new LVCSR_DATA_KWD[(int) cntOfKwdResult];

                    for (int i = 0; i < cntOfKwdResult; i++) {
                        kwdResult[i] = new LVCSR_DATA_KWD();

                        long nTokenStrLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenStrLen);

                        long nSymbolStrLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolStrLen);
                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();

                        kwdResult[i].setTokenStrLen(nTokenStrLen);
                        kwdResult[i].setStrToken(strToken);
                        kwdResult[i].setSymbolStrLen(nSymbolStrLen);
                        kwdResult[i].setStrSymbol(strSymbol);
                        kwdResult[i].setStart(nStart);
                        kwdResult[i].setEnd(nEnd);
                        kwdResult[i].setScore(dScore);

                    } // END i

                    pData.setResultKWD(kwdResult);
                } // END IF
                else {
                    kwdResult = null;
                }

                // Zero hits store null.
                pData.setResultKWD(kwdResult);
            } // END else
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }

        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Sends EPD timeout settings with the 16-character label "SET_EPD_TIMEOUT:" and type letter E.
     * It succeeds on any reply containing ASR_ACK.
     */
    public LVCSR_RESULT ASR_SVC_RECG_SET_EPD(LVCSR_DATA_TIMEOUT pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 50 = 34 fixed header bytes plus the 16-character label.
        byte[] tmp = new byte[50 + pArgMsg.getByteSize()]; // SET_EPD 분석길이
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // The inner length is 16 plus the payload, e.g. 12 payload bytes give "0000000028"
                // and a 62-byte write.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(30 + pArgMsg.getByteSize())).append("  E ")
                        .append(dFormat.format(16 + pArgMsg.getByteSize())).append(" " + "SET_EPD_TIMEOUT:");
                byte[] ref = sendData.toString().getBytes();

                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }

                byte[] add_tmp = pArgMsg.getByte();
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.indexOf("ASR_ACK") != -1)
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                else
                    return LVCSR_RESULT.LVCSR_FAIL; // RECV ERROR
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_SET_EPD IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Sends lexicon settings under the 12-character label "SET_LEXICON:" with letter T. On an
     * ASR_ACK reply it also switches the shared decoding charset to match pArgMsg.
     */
    public LVCSR_RESULT ASR_SVC_RECG_SET_LIST(LVCSR_DATA_INFO pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 46 = 34 fixed header bytes plus the 12-character label.
        byte[] tmp = new byte[46 + pArgMsg.getByteSize()]; // Lexicon 분석길이
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // The inner length is 12 plus the payload.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(26 + pArgMsg.getByteSize())).append("  T ")
                        .append(dFormat.format(12 + pArgMsg.getByteSize())).append(" " + "SET_LEXICON:");
                byte[] ref = sendData.toString().getBytes();

                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }
                byte[] add_tmp = pArgMsg.getByte();
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.indexOf("ASR_ACK") != -1) {
                    // The charset changes only after the server acknowledges, and it changes for
                    // every instance because the field is static. A charset value other than these
                    // two leaves the current encoding in place.
                    if (LVCSR_SET_CHARSET.CHAR_SET_EUCKR == pArgMsg.getCharSet()) {
                        setCharEncoding("euc-kr");
                    } else if (LVCSR_SET_CHARSET.CHAR_SET_UTF8 == pArgMsg.getCharSet()) {
                        setCharEncoding("utf-8");
                    }
                    return LVCSR_RESULT.LVCSR_SUCCESS; // RECV_OK
                } else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_SET_LIST IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Sends phonics settings under "SET_PHONICS:" with letter P. It uses the same 46-byte header
     * and ack rule as ASR_SVC_RECG_SET_LIST but makes no charset change.
     */
    public LVCSR_RESULT ASR_SVC_RECG_SET_PHONICS(LVCSR_DATA_PHONICS pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 34 fixed header bytes plus 12 label characters.
        byte[] tmp = new byte[46 + pArgMsg.getByteSize()]; // Phonics 분석길이
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            } else {
                // The inner length is 12 plus the payload.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(26 + pArgMsg.getByteSize())).append("  P ")
                        .append(dFormat.format(12 + pArgMsg.getByteSize())).append(" " + "SET_PHONICS:");
                byte[] ref = sendData.toString().getBytes();

                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }
                byte[] add_tmp = pArgMsg.getByte();
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.indexOf("ASR_ACK") != -1)
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_SET_PHONICS IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Sends transaction settings under the 15-character label "SET_TRANSCTION:" with letter R. The
     * label goes out with exactly this spelling; changing it changes both the bytes sent and the
     * length arithmetic.
     */
    public LVCSR_RESULT ASR_SVC_RECG_SET_TRANS(LVCSR_DATA_TRANSACTION pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        // 49 = 34 fixed header bytes plus 15 label characters.
        byte[] tmp = new byte[49 + pArgMsg.getByteSize()]; // SET_TRANSCTION 분석길이

        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL; // Is Connected
            } else {
                // The inner length is 15 plus the payload. R is also the letter ASR_SVC_RESOURCE
                // uses in its no-payload request.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ")
                        .append(dFormat.format(29 + pArgMsg.getByteSize())).append("  R ")
                        .append(dFormat.format(15 + pArgMsg.getByteSize())).append(" " + "SET_TRANSCTION:");
                byte[] ref = sendData.toString().getBytes();

                for (int i = 0; i < ref.length; i++) {
                    tmp[i] = ref[i];
                }
                byte[] add_tmp = pArgMsg.getByte();
                System.arraycopy(add_tmp, 0, tmp, ref.length, pArgMsg.getByteSize());
                output.write(tmp);

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());

                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                byte[] pasrACK = Utils.read_data(input, g_iLastMsgLength);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                if (strRecvACK.indexOf("ASR_ACK") != -1)
                    return LVCSR_RESULT.LVCSR_SUCCESS;
                else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_SET_TRANS IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
    }

    /**
     * Requests STR_RESULT and decodes it with the same layout as ASR_SVC_RECG_ADDR_PROC and
     * ASR_SVC_RECG_KWD_PROC.
     */
    public LVCSR_RESULT ASR_SVC_RECG_STR_PROC(LVCSR_RECOG_RESULT pData) throws SelvyException {// process
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            else{
                // "STR_RESULT" has 10 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(10))
                        .append(" " + "STR_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                // The ack is consumed without being checked.
                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());
                long nSize = getBufferLong();
                pData.setResultLen(nSize);

                String strResult = getBufferString((int) nSize).trim();
                pData.setStrResult(strResult);
                double dfScore = getBufferDouble();
                pData.setConfidScore(dfScore);

                long nToken = getBufferLong();
                pData.setCount(nToken);

                LVCSR_DATA_RESULT[] dataToken = null;
                if (nToken > 0) {
                    dataToken = new LVCSR_DATA_RESULT[(int) nToken];
                    for (int i = 0; i < nToken; i++) {
                        dataToken[i] = new LVCSR_DATA_RESULT();

                        long lpiTokenStringLen = getBufferLong();
                        String strToken = getBufferString((int) lpiTokenStringLen);
                        long lpiTokenSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) lpiTokenSymbolLen);
                        long lpiTokenStart = getBufferLong();
                        long lpiTokenEnd = getBufferLong();
                        double lpfScore = getBufferDouble();
                        long nRsPhCnt = getBufferLong();
                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) {
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();
                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);
                            }
                        }
                        dataToken[i].setTokenLen(lpiTokenStringLen);
                        dataToken[i].setStrToken(strToken);
                        dataToken[i].setSymbolLen(lpiTokenSymbolLen);
                        dataToken[i].setStrSymbol(strSymbol);
                        dataToken[i].setStart(lpiTokenStart);
                        dataToken[i].setEnd(lpiTokenEnd);
                        dataToken[i].setScore(lpfScore);
                        dataToken[i].setResultPhCnt(nRsPhCnt);
                        dataToken[i].setResultPhoneme(ResultPhoneme);

                    }
                    pData.setDataResult(dataToken);
                } // END IF for

                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp1 = new byte[16];
                new DataInputStream(input).readFully(tmp1);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp1);
                pData.setResultEPD(resultEPD);
                // -ADDR--

                long nADDRUsed = getBufferLong();
                pData.setADDRUsed(nADDRUsed);

                LVCSR_DATA_ADDR rADDR = new LVCSR_DATA_ADDR();

                if (nADDRUsed == 1) {
                    long nCorrectType = getBufferLong();
                    long nZipcodeLen = getBufferLong();
                    String strZipcode = getBufferString((int) nZipcodeLen);
                    long nMainAddressLen = getBufferLong();
                    String strMainAddress = getBufferString((int) nMainAddressLen);
                    long nAuxAddressLen = getBufferLong();
                    String strAuxAddress = getBufferString((int) nAuxAddressLen);

                    rADDR.setCorrectType(nCorrectType);
                    rADDR.setZipcodeLen(nZipcodeLen);
                    rADDR.setZipcode(strZipcode);
                    rADDR.setMainAddressLen(nMainAddressLen);
                    rADDR.setStrMainAddress(strMainAddress);
                    rADDR.setAuxAddressLen(nAuxAddressLen);
                    rADDR.setStrAuxAddress(strAuxAddress);

                    LVCSR_DATA_SEP_ADDR rSepAddr = new LVCSR_DATA_SEP_ADDR();

                    long nSidoLen = getBufferLong();
                    String strSido = getBufferString((int) nSidoLen);
                    long nSigunguMainLen = getBufferLong();
                    String strSigunguMain = getBufferString((int) nSigunguMainLen);

                    long nSigunguSubLen = getBufferLong();
                    String strSigunguSub = getBufferString((int) nSigunguSubLen);
                    long nDongLen = getBufferLong();
                    String strDong = getBufferString((int) nDongLen);
                    long nLiLen = getBufferLong();
                    String strLi = getBufferString((int) nLiLen);
                    long nJibunLen = getBufferLong();
                    String strJibun = getBufferString((int) nJibunLen);
                    long nRoadNameLen = getBufferLong();
                    String strRoadName = getBufferString((int) nRoadNameLen);
                    long nBldgNoLen = getBufferLong();
                    String strBldgNo = getBufferString((int) nBldgNoLen);
                    long nPoiNameLen = getBufferLong();
                    String strPoiName = getBufferString((int) nPoiNameLen);

                    rSepAddr.setSidoLen(nSidoLen);
                    rSepAddr.setStrSido(strSido);
                    rSepAddr.setSigunguMainLen(nSigunguMainLen);
                    rSepAddr.setStrSigunguMain(strSigunguMain);
                    rSepAddr.setSigunguSubLen(nSigunguSubLen);
                    rSepAddr.setStrSigunguSub(strSigunguSub);
                    rSepAddr.setDongLen(nDongLen);
                    rSepAddr.setStrDong(strDong);
                    rSepAddr.setLiLen(nLiLen);
                    rSepAddr.setStrLi(strLi);
                    rSepAddr.setJibunLen(nJibunLen);
                    rSepAddr.setStrJibun(strJibun);
                    rSepAddr.setRoadNameLen(nRoadNameLen);
                    rSepAddr.setStrRoadName(strRoadName);
                    rSepAddr.setBldgNoLen(nBldgNoLen);
                    rSepAddr.setStrBldgNo(strBldgNo);
                    rSepAddr.setPoiNameLen(nPoiNameLen);
                    rSepAddr.setStrPoiName(strPoiName);
                    /*****************************************************DATA*****************************************************/

                    rADDR.setSepAddr(rSepAddr);

                } // END IF
                pData.setResultADDR(rADDR);
                long cntOfKwdResult = getBufferLong();
                pData.setKWDCount(cntOfKwdResult);
                LVCSR_DATA_KWD[] kwdResult = null;
                if (cntOfKwdResult > 0) {
                    kwdResult = new LVCSR_DATA_KWD[(int) cntOfKwdResult];

                    for (int i = 0; i < cntOfKwdResult; i++) {
                        kwdResult[i] = new LVCSR_DATA_KWD();

                        long nTokenStrLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenStrLen);

                        long nSymbolStrLen = getBufferLong();
                        String strSymbol = getBufferString((int) nSymbolStrLen);

                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();

                        kwdResult[i].setTokenStrLen(nTokenStrLen);
                        kwdResult[i].setStrToken(strToken);
                        kwdResult[i].setSymbolStrLen(nSymbolStrLen);
                        kwdResult[i].setStrSymbol(strSymbol);
                        kwdResult[i].setStart(nStart);
                        kwdResult[i].setEnd(nEnd);
                        kwdResult[i].setScore(dScore);

                    } // END for
                    pData.setResultKWD(kwdResult);

                } else {
                    kwdResult = null;
                }
                pData.setResultKWD(kwdResult);


            } // END else
        } catch (IOException e) {
            // Logged under the ASR_SVC_RECG_PROC label.
            System.err.println("[ASR_SVC_RECG_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }

        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Requests WORD_RESULT, again with the full record layout shared by the ADDR, KWD and STR
     * variants.
     */
    public LVCSR_RESULT ASR_SVC_RECG_WORD_PROC(LVCSR_RECOG_RESULT pData) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL; // IS Connected
            else {
                // "WORD_RESULT" has 11 characters.
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" C ").append(dFormat.format(11))
                        .append(" " + "WORD_RESULT");
                output.write(sendData.toString().getBytes());
                byte[] Bytes = new byte[34];
                new DataInputStream(input).readFully(Bytes);

                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack rheadpack = new CASRHeadPack();
                rheadpack.setCASRHeadPack2(g_szReqMsg);

                // The ack is consumed without being checked.
                byte[] pzACK = Utils.read_data(input, 16);
                String strRecvACK = new String(pzACK, Lvcsr_Lib.getCharEncoding());
                long nSize = getBufferLong();
                pData.setResultLen(nSize);
                String strResult = getBufferString((int) nSize).trim();
                pData.setStrResult(strResult);
                double dfScore = getBufferDouble();
                pData.setConfidScore(dfScore);

                long nToken = getBufferLong();
                pData.setCount(nToken);

                LVCSR_DATA_RESULT[] dataToken = null;
                if (nToken > 0) {
                    dataToken = new LVCSR_DATA_RESULT[(int) nToken];
                    for (int i = 0; i < nToken; i++) {
                        dataToken[i] = new LVCSR_DATA_RESULT();

                        long lpiTokenStringLen = getBufferLong();
                        String strToken = getBufferString((int) lpiTokenStringLen);
                        long lpiTokenSymbolLen = getBufferLong();
                        String strSymbol = getBufferString((int) lpiTokenSymbolLen);
                        long lpiTokenStart = getBufferLong();
                        long lpiTokenEnd = getBufferLong();
                        double lpfScore = getBufferDouble();
                        long nRsPhCnt = getBufferLong();

                        LVCSR_DATA_PHONEME[] ResultPhoneme = null;
                        if (nRsPhCnt > 0) {
                            ResultPhoneme = new LVCSR_DATA_PHONEME[(int) nRsPhCnt];
                            for (int j = 0; j < nRsPhCnt; j++) {
                                ResultPhoneme[j] = new LVCSR_DATA_PHONEME();
                                long nPhTokenLen = getBufferLong();
                                String strPhToken = getBufferString((int) nPhTokenLen);
                                long nDuration = getBufferLong();
                                double dPhScore = getBufferDouble();

                                ResultPhoneme[j].setPhTokenLen(nPhTokenLen);
                                ResultPhoneme[j].setStrPhToken(strPhToken);
                                ResultPhoneme[j].setDuration(nDuration);
                                ResultPhoneme[j].setScore(dPhScore);
                            }
                        }
                        dataToken[i].setTokenLen(lpiTokenStringLen);
                        dataToken[i].setStrToken(strToken);
                        dataToken[i].setSymbolLen(lpiTokenSymbolLen);
                        dataToken[i].setStrSymbol(strSymbol);
                        dataToken[i].setStart(lpiTokenStart);
                        dataToken[i].setEnd(lpiTokenEnd);
                        dataToken[i].setScore(lpfScore);
                        dataToken[i].setResultPhCnt(nRsPhCnt);
                        dataToken[i].setResultPhoneme(ResultPhoneme);

                    }
                    pData.setDataResult(dataToken);
                } // END IF for

                LVCSR_DATA_EPD resultEPD = new LVCSR_DATA_EPD();
                byte[] tmp1 = new byte[16];
                new DataInputStream(input).readFully(tmp1);
                resultEPD = new LVCSR_DATA_EPD();
                resultEPD.setByte(tmp1);
                pData.setResultEPD(resultEPD);

                long nADDRUsed = getBufferLong();
                pData.setADDRUsed(nADDRUsed);

                LVCSR_DATA_ADDR rADDR = new LVCSR_DATA_ADDR();

                if (nADDRUsed == 1) {
                    long nCorrectType = getBufferLong();
                    long nZipcodeLen = getBufferLong();
                    String strZipcode = getBufferString((int) nZipcodeLen);
                    long nMainAddressLen = getBufferLong();
                    String strMainAddress = getBufferString((int) nMainAddressLen);
                    long nAuxAddressLen = getBufferLong();
                    String strAuxAddress = getBufferString((int) nAuxAddressLen);

                    rADDR.setCorrectType(nCorrectType);
                    rADDR.setZipcodeLen(nZipcodeLen);
                    rADDR.setZipcode(strZipcode);
                    rADDR.setMainAddressLen(nMainAddressLen);
                    rADDR.setStrMainAddress(strMainAddress);
                    rADDR.setAuxAddressLen(nAuxAddressLen);
                    rADDR.setStrAuxAddress(strAuxAddress);

                    LVCSR_DATA_SEP_ADDR rSepAddr = new LVCSR_DATA_SEP_ADDR();

                    long nSidoLen = getBufferLong();
                    String strSido = getBufferString((int) nSidoLen);
                    long nSigunguMainLen = getBufferLong();
                    String strSigunguMain = getBufferString((int) nSigunguMainLen);

                    long nSigunguSubLen = getBufferLong();
                    String strSigunguSub = getBufferString((int) nSigunguSubLen);
                    long nDongLen = getBufferLong();
                    String strDong = getBufferString((int) nDongLen);
                    long nLiLen = getBufferLong();
                    String strLi = getBufferString((int) nLiLen);
                    long nJibunLen = getBufferLong();
                    String strJibun = getBufferString((int) nJibunLen);
                    long nRoadNameLen = getBufferLong();
                    String strRoadName = getBufferString((int) nRoadNameLen);
                    long nBldgNoLen = getBufferLong();
                    String strBldgNo = getBufferString((int) nBldgNoLen);
                    long nPoiNameLen = getBufferLong();
                    String strPoiName = getBufferString((int) nPoiNameLen);

                    rSepAddr.setSidoLen(nSidoLen);
                    rSepAddr.setStrSido(strSido);
                    rSepAddr.setSigunguMainLen(nSigunguMainLen);
                    rSepAddr.setStrSigunguMain(strSigunguMain);
                    rSepAddr.setSigunguSubLen(nSigunguSubLen);
                    rSepAddr.setStrSigunguSub(strSigunguSub);
                    rSepAddr.setDongLen(nDongLen);
                    rSepAddr.setStrDong(strDong);
                    rSepAddr.setLiLen(nLiLen);
                    rSepAddr.setStrLi(strLi);
                    rSepAddr.setJibunLen(nJibunLen);
                    rSepAddr.setStrJibun(strJibun);
                    rSepAddr.setRoadNameLen(nRoadNameLen);
                    rSepAddr.setStrRoadName(strRoadName);
                    rSepAddr.setBldgNoLen(nBldgNoLen);
                    rSepAddr.setStrBldgNo(strBldgNo);
                    rSepAddr.setPoiNameLen(nPoiNameLen);
                    rSepAddr.setStrPoiName(strPoiName);

                    /*****************************************************DATA*****************************************************/

                    rADDR.setSepAddr(rSepAddr);

                } // END IF
                pData.setResultADDR(rADDR);
                long cntOfKwdResult = getBufferLong();
                pData.setKWDCount(cntOfKwdResult);
                LVCSR_DATA_KWD[] kwdResult = null;
                if (cntOfKwdResult > 0) {
                    kwdResult = new LVCSR_DATA_KWD[(int) cntOfKwdResult];

                    for (int i = 0; i < cntOfKwdResult; i++) {
                        kwdResult[i] = new LVCSR_DATA_KWD();

                        long nTokenStrLen = getBufferLong();
                        String strToken = getBufferString((int) nTokenStrLen);

                        long nSymbolStrLen = getBufferLong();

                        String strSymbol = getBufferString((int) nSymbolStrLen);
                        long nStart = getBufferLong();
                        long nEnd = getBufferLong();
                        double dScore = getBufferDouble();

                        kwdResult[i].setTokenStrLen(nTokenStrLen);
                        kwdResult[i].setStrToken(strToken);
                        kwdResult[i].setSymbolStrLen(nSymbolStrLen);
                        kwdResult[i].setStrSymbol(strSymbol);
                        kwdResult[i].setStart(nStart);
                        kwdResult[i].setEnd(nEnd);
                        kwdResult[i].setScore(dScore);

                    } // END for
                    pData.setResultKWD(kwdResult);

                } else {
                    kwdResult = null;
                }
                pData.setResultKWD(kwdResult);


            } // END else
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RECG_PROC IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Fetches a resource block into pArgMsg. The exchange is the same as in ASR_SVC_CHANNEL and
     * ASR_SVC_MODEL, but with type letter R.
     */
    public LVCSR_RESULT ASR_SVC_RESOURCE(LVCSR_DATA_RESOURCE pArgMsg) throws SelvyException {
        StringBuffer sendData = new StringBuffer();
        try {
            if (SERVICE_STATUS == NOT_CONNECTED) {
                return LVCSR_RESULT.LVCSR_FAIL;
            } else {
                sendData.append(hFormat.format(ASR_SVC_ID())).append(" D ").append(dFormat.format(10l)).append("  R ")
                        .append("000000 ");
                output.write(sendData.toString().getBytes());

                byte[] Bytes = new byte[20];
                new DataInputStream(input).readFully(Bytes);
                String g_szReqMsg = new String(Bytes, getCharEncoding());
                CASRHeadPack asrheadpack = new CASRHeadPack();
                asrheadpack.setCASRHeadPack(g_szReqMsg);
                int g_iLastMsgLength = Utils.getNumber(asrheadpack.getLENG().trim());

                // Again the 14 ack bytes come first and are subtracted from the header length.
                byte[] pasrACK = Utils.read_data(input, 14);
                String strRecvACK = new String(pasrACK, Lvcsr_Lib.getCharEncoding());

                // Without "ASR_ACK -c", the body after the ack stays unread on the stream.
                if (strRecvACK.contains("ASR_ACK -c"))
                    pArgMsg.setByte(Utils.read_data(input, g_iLastMsgLength - 14));
                else
                    return LVCSR_RESULT.LVCSR_FAIL;
            }
        } catch (IOException e) {
            System.err.println("[ASR_SVC_RESOURCE IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Prepares SSL before connecting. It builds a fresh descriptor, creates an SSL context and
     * loads the certificate and key, then flags the descriptor so ASR_SVC_OPEN takes the SSL path.
     */
    public LVCSR_RESULT ASR_SVC_SSL(String CRTFile, String KEYFile) {
        // Replaces any existing descriptor. It must therefore run before ASR_SVC_OPEN, which only
        // creates a non-SSL descriptor when none exists.
        pHEAD = new LVCSR_SOCK_HEAD();
        // Each SelvySSL step reports failure as -1. On failure the new descriptor stays in pHEAD
        // without the SSL flag set.
        if (SelvySSL.CreateContext(pHEAD) == -1){
            return LVCSR_RESULT.LVCSR_FAIL;
        }

        if (SelvySSL.CertificateLoad(pHEAD, CRTFile, KEYFile) == -1) {
            return LVCSR_RESULT.LVCSR_FAIL;
        }

        // Certificate checking is switched on only when a certificate file is given.
        if (CRTFile != null){
            pHEAD.setCheck(LVCSR_USED_CRT_CHECK.CRT_CHECK_ON);
        } else {
            pHEAD.setCheck(LVCSR_USED_CRT_CHECK.CRT_CHECK_OFF);
        }
        // Set last, so only a fully prepared descriptor is marked for SSL.
        pHEAD.setFlag(LVCSR_USED_SSL.SSL_USED_ON);

        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Prints to stderr the library version from the bundled Maven pom.properties and the
     * Build-Time entry of MANIFEST.MF.
     */
    public LVCSR_RESULT ASR_VERSION() throws SelvyException {
        Properties properties = new Properties();
        Properties mainfest = new Properties();

        // Both resources are opened in try-with-resources, so they close even if loading fails.
        try (InputStream pomStream = this.getClass().getResourceAsStream("/META-INF/maven/com.rallelix.selvystt/ASRLIB/pom.properties");
             InputStream mfStream = this.getClass().getResourceAsStream("/META-INF/MANIFEST.MF")) {
            properties.load(pomStream);
            // Properties.load accepts "Key: Value" lines, which is why the manifest can be read as
            // properties.
            mainfest.load(mfStream);
        } catch (IOException e) {
            System.err.println("[ASR_VERSION IOException] : " + e.getMessage());
            return LVCSR_RESULT.LVCSR_FAIL;
        }

        String version = properties.getProperty("version");
        // A missing key gives null, which String.format prints as "null".
        String build_time = mainfest.getProperty("Build-Time");

        // Written to stderr, like the library's error logging.
        System.err.println(String.format("ASRLIB JAR Ver. %s %s", version, build_time));

        return LVCSR_RESULT.LVCSR_SUCCESS;
    }

    /**
     * Returns the same id used in headers, the local port. It needs a descriptor, so calling it
     * before ASR_SVC_SSL or ASR_SVC_OPEN throws NullPointerException.
     */
    public int getEngineNum(){
        return (int) pHEAD.getSock();
    }

    /**
     * Connects to strCRSIP:dPORT over SSL or plain TCP and sets the read timeout to lCallTimeout
     * seconds. It then wires up the streams and stores the local port as the service id.
     */
    public LVCSR_RESULT ASR_SVC_OPEN(String strCRSIP, int dPORT, int lCallTimeout) {
        try {
            // Refuses a second open while CONNECTED; every other state, including CONNECTING,
            // proceeds.
            if(SERVICE_STATUS == CONNECTED)
                return LVCSR_RESULT.LVCSR_FAIL; // after already connect, can't connect
            // Without a prior ASR_SVC_SSL there is no descriptor yet, so one is created with SSL
            // off.
            if (pHEAD == null) {
                pHEAD = new LVCSR_SOCK_HEAD();
                pHEAD.setFlag(LVCSR_USED_SSL.SSL_USED_OFF); // no SSL
            }
            // CONNECTING marks the attempt in progress; each catch below sets the status back to
            // NOT_CONNECTED.
            SERVICE_STATUS = CONNECTING;
            if (pHEAD.getFlag() == LVCSR_USED_SSL.SSL_USED_ON) {
                // SelvySSL.SockSetting prepares the SSL socket held by the descriptor for this
                // address. The five-second connect timeout used below applies only to the plain
                // path.
                SelvySSL.SockSetting(pHEAD, strCRSIP, dPORT);
                // lCallTimeout is in seconds, so the default 30 becomes 30000 ms. A read that
                // waits longer throws SocketTimeoutException, which the request methods report as
                // LVCSR_FAIL.
                pHEAD.getSSL().setSoTimeout(lCallTimeout * 1000);
                // Linger on with zero seconds makes close reset the connection immediately,
                // discarding unsent data instead of shutting down gracefully.
                pHEAD.getSSL().setSoLinger(true, 0);

                input = pHEAD.getSSL().getInputStream();
                output = pHEAD.getSSL().getOutputStream();
                // The local port becomes the service id stamped into every header.
                pHEAD.setSock(pHEAD.getSSL().getLocalPort());
            } else {// no SSL
                InetSocketAddress socketAddress = new InetSocketAddress(strCRSIP, dPORT);
                socket = new Socket();
                // The connect attempt gives up after 5000 ms; this is separate from the read
                // timeout set next.
                socket.connect(socketAddress, 5000);
                socket.setSoTimeout(lCallTimeout * 1000);
                socket.setSoLinger(true, 0);

                input = socket.getInputStream();
                output = socket.getOutputStream();
                pHEAD.setSock(socket.getLocalPort());
            }

        } catch (UnknownHostException e) {
            System.err.println("[ASR_SVC_OPEN UnknownHostException] : " + e.getMessage());
            SERVICE_STATUS = NOT_CONNECTED;
            return LVCSR_RESULT.LVCSR_FAIL;
        } catch (SocketTimeoutException e) {
            System.err.println("[ASR_SVC_OPEN SocketTimeoutException] : " + e.getMessage());
            SERVICE_STATUS = NOT_CONNECTED;
            return LVCSR_RESULT.LVCSR_FAIL;
        } catch (IOException e) {
            System.err.println("[ASR_SVC_OPEN IOException] : " + e.getMessage());
            SERVICE_STATUS = NOT_CONNECTED;
            return LVCSR_RESULT.LVCSR_FAIL;
        } catch (NullPointerException e) {
            // A NullPointerException during setup is also caught and treated as a failed open.
            System.err.println("[ASR_SVC_OPEN NullPointerException] : " + e.getMessage());
            SERVICE_STATUS = NOT_CONNECTED;
            return LVCSR_RESULT.LVCSR_FAIL;
        }
        // Reached only when the transport and both streams are in place; from here the request
        // methods will send.
        SERVICE_STATUS = CONNECTED;
        return LVCSR_RESULT.LVCSR_SUCCESS;
    }
}
