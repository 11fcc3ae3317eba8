package com.rallelix.selvyocr.creditcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.rallelix.selvyocr.creditcard.recognizer.SelvyCreditCardRecognizer;

/**
 * 신용카드 이미지에서 신용카드 문자열(카드번호, 만료일, 카드번호 유효성)을 인식하는 클래스이다.
 */
public class ImageRecognizer {
	/**
	 * Image Recognize 결과시 전달되는 메시지<br>
	 * <br>
	 * MSG_ERROR<br>
	 * MSG_FINISH<br>
	 */
	private static final int MSG_ERROR = 1;
	private static final int MSG_FINISH = 2;

	/**
	 * Image Recognize 결과시 전달되는 에러 코드
	 * ERROR_CODE_GENERIC<br>
	 * ERROR_CODE_FILE_NOT_FOUND<br>
	 * ERROR_CODE_LICENSE_CHECK_FAILED<br>
	 * ERROR_CODE_IMAGE_BLUR<br>
	 */
	private static final int ERROR_CODE_GENERIC				= 1;
	/**
	 * These values reach listeners as onError's errCode, and the synchronous preview call stores
	 * them as the Result status.
	 */
	public static final int ERROR_CODE_FILE_NOT_FOUND		= 2;
	public static final int ERROR_CODE_LICENSE_CHECK_FAILED	= 3;
	public static final int ERROR_CODE_IMAGE_BLUR			= 4;


	/**
	 * 카드 유효기간 형식
	 */
	private static final String FORMAT_MM_YY     = "MM/YY";
	/**
	 * Each pattern's length is the shortest expiry text that can be sliced; "MM/YY" is 5
	 * characters, so month is chars 0-1 and year chars 3-4.
	 */
	private static final String FORMAT_YYYY_MM   = "YYYY/MM";
	private static final String FORMAT_YYYY_MM_DD  = "YYYY/MM/DD";

	private static final String FORMAT_MM_YYYY = "MM/YYYY";

	/**
	 * Image Recognize Mode
	 */
	private static final int MODE_DEFAULT = 0;
	private static final int MODE_LICENSE = 3;

	/**
	 *  Android Context
	 */
	private Context context;

	/**
	 * SelvySDK 라이브러리 객체
	 */
	private SelvyCreditCardRecognizer recognizer;

	/**
	 * Listener 객체
	 */
	private RecognitionListener listener;

	/**
	 *  Result 객체
	 */
	private Result result;

	/**
	 * The card number is encrypted only when both are set with a 32-byte key and a 16-byte IV;
	 * otherwise it is returned as plain text.
	 */
	private byte[] aesKey = null;
	private byte[] aesIv = null;


	/**
	 *  Handler 객체
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Results go through the Handler, so listener calls run later on the looper of the
			// thread that built this object, never inside a start call itself.
			switch (msg.what) {
			case MSG_FINISH:
				if (listener != null) {
					// Reads the result field at delivery time, so a new start call made before
					// delivery replaces what this listener receives.
					listener.onFinish(result);
				}
				break;

			case MSG_ERROR:
				int errorCode = msg.arg1;
				if (listener != null) {
					listener.onError(errorCode);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 엔진을 초기화한다.
	 * @param context Android Context
	 */
	public ImageRecognizer(Context context) {
		this.context = context;
		// Create SelvySDK object
		recognizer = SelvyCreditCardRecognizer.getInstance();
		// Default initialization, with no license file.
		recognizer.initializeDefault(this.context);
	}

	/**
	 * 엔진을 초기화 한다.
	 * @param context Android Context
	 * @param licensePath 라이센스 파일 경로 (ex. selvyocr.lic)
	 */
	public ImageRecognizer(Context context, String licensePath) {
		this.context = context;
		// Create SelvySDK object
		recognizer = SelvyCreditCardRecognizer.getInstance();
		// Initialize engine with license file (ex. selvyocr.lic)
		recognizer.initialize(this.context, licensePath);
	}

	/**
	 * Initialize Recognizer by context and aeskey and aesiv
	 *
	 * @param context
	 * @param aesKey 32 byte key
	 * @param aesIv 16byte iv
	 */
	public ImageRecognizer(Context context, byte[] aesKey, byte[] aesIv) {
		// Runs the default initialization first; key and IV are only stored here and their lengths
		// are checked at each recognition.
		this(context);
		this.aesKey = aesKey;
		this.aesIv = aesIv;
	}

	/**
	 * Initialize Recognizer by context and license file and aeskey and aesiv
	 *
	 * @param context
	 * @param licensePath licence file name
	 * @param aesKey 32 byte key
	 * @param aesIv 16byte iv
	 */
	public ImageRecognizer(Context context, byte[] aesKey, byte[] aesIv, String licensePath) {
		// Runs the license initialization first; key and IV are only stored here and their lengths
		// are checked at each recognition.
		this(context, licensePath);
		this.aesKey = aesKey;
		this.aesIv = aesIv;
	}

	/**
	 * 입력이 비어 있거나 key 가 32 byte, iv 가 16 byte 가 아니면 입력 문자열을 그대로 돌려준다.
	 **/
	public static String decrypt(String encText, byte[] key, byte[] iv) {
		// Null or empty text and a null key or IV return the input unchanged, so null in gives
		// null out.
		if (encText == null || key == null || iv == null || encText.length() == 0) {
			return encText;
		}
		// Only a 32-byte key with a 16-byte IV goes to the engine; any other size returns the text
		// as given.
		if (key.length == 32 && iv.length == 16) {
			return SelvyCreditCardRecognizer.decryptString(encText, key, iv);
		}
		return encText;
	}

	/**
	 * 이미지의 blur 값을 구한다. 입력이 유효하지 않으면 1.0 을 돌려준다.
	 */
	public float getBlurValue(byte[] pixels, int length, int height) {
		// 1.0 is not below the 0.6 bitmap threshold, so invalid input is treated as blurred.
		if (pixels == null || length <= 0 || height <= 0) {
			return 1.0f;
		}
		return recognizer.nGetBlurValue2(pixels, length, height);
	}

	/**
	 * Bitmap 이미지에서 신용카드 정보를 인식하는 기능을 시작한다.
	 * @param image 인식할 Bitmap 이미지
	 * @param listener 결과값을 전달받을 리스너
	 */
	public void startRecognition(Bitmap image, RecognitionListener listener) {
		// Listener and result are replaced before validation, so even an input error reaches this
		// call's listener.
		this.listener = listener;
		this.result = new Result();

		if (image == null || image.isRecycled()) {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_GENERIC;
			handler.sendMessage(msg);
			return;
		} 

		// A lower blur value means a sharper image; only values below 0.6 are recognized,
		// otherwise ERROR_CODE_IMAGE_BLUR is sent.
		if (recognizer.nGetBlurValueBitmap(image) < 0.6f) {
			// The engine fills four slots: [0] card number, [1] expiry text, [2] validity flag,
			// [3] expiry format pattern.
			String[] str = new String[4];
			long begin = System.currentTimeMillis();
			if (recognizer.recognizeBitmap(image, str)) {
				if (aesKey != null && aesIv != null && aesKey.length == 32 && aesIv.length == 16) {
					this.result.cardNumber = SelvyCreditCardRecognizer.encryptString(str[0], aesKey, aesIv);
				} else {
					this.result.cardNumber = str[0];
				}

				// Expiry text shorter than its pattern cannot be sliced by the offsets below, so
				// month and year become empty.
				if (str[1] == null || str[3] == null || str[1].length() < str[3].length()) {
					this.result.validMonth = "";
					this.result.validYear = "";
				} else {
					// End indices are exclusive; MM/YY takes month 0-2 and year 3-5, while YYYY/MM
					// and YYYY/MM/DD take year 0-4 and month 5-7, dropping the day.
					switch (str[3]) {
						case FORMAT_MM_YY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 5);
							break;
						case FORMAT_MM_YYYY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 7);
							break;
						case FORMAT_YYYY_MM:
						case FORMAT_YYYY_MM_DD:
							this.result.validMonth = str[1].substring(5, 7);
							this.result.validYear = str[1].substring(0, 4);
							break;
						default:
							break;
					}
				}

				// Only the exact lowercase text "valid" marks the number as valid.
				this.result.isValidCardNumber = str[2].equals("valid");
				// The caller's bitmap object is stored by reference.
				this.result.image = image;
				// Time covers recognition and parsing only; the blur check runs before begin is
				// taken.
				this.result.setRecognitionTime(System.currentTimeMillis() - begin);
				this.result.setStatus(Result.STATUS_SUCCESS);
				handler.sendEmptyMessage(MSG_FINISH);
			} else {
				Message msg = new Message();
				msg.what = MSG_ERROR;
				msg.arg1 = ERROR_CODE_GENERIC;
				handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_IMAGE_BLUR;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 카메라 미리보기 이미지에서 신용카드 정보를 인식하는 기능을 시작한다.
	 * @param yuv 카메라 미리보기 이미지 데이터
	 * @param width 원본 이미지의 전체 너비
	 * @param height 원본 이미지의 전체 높이
	 * @param rect 원본 이미지에서 인식을 시도할 영역
	 * @param step 한 줄의 크기
	 * @param minfocus blur 기준값. blur 값이 이 값보다 작을 때만 인식한다.
	 * @return 인식 결과 리턴
	 */
	public Result startRecognitionPreview(byte[] yuv, int width, int height, Rect rect, int step, float minfocus) {
		// Synchronous variant: no listener or handler is used, and on failure the status holds the
		// ERROR_CODE_* value.
		result = new Result();

		if (yuv == null) {
			result.cardNumber = "";
			result.validMonth = "";
			result.validYear = "";
			result.setStatus(ERROR_CODE_GENERIC);
			result.isValidCardNumber = false;
			return result;
		}

		// Rect right and bottom are exclusive, so the inclusive end is x + w - 1; left 10 with
		// width 100 gives an end x of 109.
		int x = rect.left;
		int y = rect.top;
		int w = rect.width();
		int h = rect.height();

		// One ARGB int per pixel of the crop; a 100 x 50 rect needs 5000 entries.
		int[] dst = new int[w * h];

        convertPreviewToRgb(yuv, width, height, step, x, y, x + w - 1, y + h - 1, dst);

		// minfocus is the caller's threshold; a blur value equal to it counts as blurred.
		if (recognizer.nGetBlurValue(dst, w, h) < minfocus) {
			String[] str = new String[4];
			long begin = System.currentTimeMillis();
			if (recognizer.recognize(dst, w, h, str)) {
				if (aesKey !=null && aesIv !=null && aesKey.length == 32 && aesIv.length == 16) {
					this.result.cardNumber = SelvyCreditCardRecognizer.encryptString(str[0], aesKey, aesIv);
				} else {
					this.result.cardNumber = str[0];
				}
				if (str[1] == null || str[3] == null || str[1].length() < str[3].length()) {
					this.result.validMonth = "";
					this.result.validYear = "";
				} else {
					switch (str[3]) {
						case FORMAT_MM_YY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 5);
							break;
						case FORMAT_MM_YYYY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 7);
							break;
						case FORMAT_YYYY_MM:
						case FORMAT_YYYY_MM_DD:
							this.result.validMonth = str[1].substring(5, 7);
							this.result.validYear = str[1].substring(0, 4);
							break;
						default:
							this.result.validMonth = "";
							this.result.validYear = "";
							break;
					}
				}

				this.result.isValidCardNumber = str[2].equals("valid");
				// The bitmap is rebuilt from the cropped pixels with stride w, so Result.image
				// shows only the rect, not the full frame.
				Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				bmp.setPixels(dst, 0, w, 0, 0, w, h);
				this.result.image = bmp;
				this.result.setRecognitionTime(System.currentTimeMillis() - begin);
				this.result.setStatus(Result.STATUS_SUCCESS);
			} else {
				result.cardNumber = "";
				result.validMonth = "";
				result.validYear = "";
				result.setStatus(ERROR_CODE_GENERIC);
				result.isValidCardNumber = false;
			}
		} else {
			result.cardNumber = "";
			result.validMonth = "";
			result.validYear = "";
			result.setStatus(ERROR_CODE_IMAGE_BLUR);
			result.isValidCardNumber = false;
		}

		return result;
	}

    /**
     * 미리보기 데이터에서 (x1, y1)-(x2, y2) 영역을 RGB 픽셀 배열로 변환한다.
     * @param yuv preview image raw data
     * @param srcWidth preview image width
     * @param srcHeight preview image height
     * @param srcRowSize size of one line
     * @param x1 start x of the rect
     * @param y1 start y of the rect
     * @param x2 end x of the rect
     * @param y2 end y of the rect
     * @param dst picked image
     */
	private void convertPreviewToRgb(byte[] yuv, int srcWidth, int srcHeight, int srcRowSize, int x1, int y1, int x2, int y2, int[] dst) {
        // End coordinates are inclusive, and srcRowSize is the row length of the source buffer.
        recognizer.nCvtPreview2RGB(yuv, srcWidth, srcHeight, srcRowSize,	x1, y1, x2, y2, dst);
	}

	/**
	 * 이미지에서 신용카드 정보를 인식하는 기능을 시작한다.
	 * @param dst 인식할 image
	 * @param width image width
	 * @param height image height
	 * @param minfocus blur 기준값. blur 값이 이 값보다 작을 때만 인식한다.
	 * @param listener 결과값을 전달받을 리스너
	 */
	public void startRecognition(int[] dst, int width, int height, float minfocus, RecognitionListener listener) {
		this.listener = listener;
		this.result = new Result();

		if (dst == null) {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_GENERIC;
			handler.sendMessage(msg);
			return;
		} 

		// A blur value equal to minfocus counts as blurred and is reported as
		// ERROR_CODE_IMAGE_BLUR.
		if (recognizer.nGetBlurValue(dst, width, height) < minfocus) {
			String[] str = new String[4];
			long begin = System.currentTimeMillis();
			if (recognizer.recognize(dst, width, height, str)) {
				if (aesKey != null && aesIv != null && aesKey.length ==32 && aesIv.length ==16) {
					this.result.cardNumber = SelvyCreditCardRecognizer.encryptString(str[0], aesKey, aesIv);
				} else {
					this.result.cardNumber = str[0];
				}
				if (str[1] != null && str[3] != null && str[1].length() >= str[3].length()) {
					switch (str[3]) {
						case FORMAT_MM_YY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 5);
							break;
						case FORMAT_MM_YYYY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 7);
							break;
						case FORMAT_YYYY_MM:
						case FORMAT_YYYY_MM_DD:
							this.result.validMonth = str[1].substring(5, 7);
							this.result.validYear = str[1].substring(0, 4);
							break;
						default:
							break;
					}
				} else {
					this.result.validMonth = "";
					this.result.validYear = "";
				}
				this.result.isValidCardNumber = str[2].equals("valid");
				// Copies dst into a new bitmap; dst must hold at least width * height pixels.
				Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bmp.setPixels(dst, 0, width, 0, 0, width, height);
				this.result.image = bmp;
				this.result.setRecognitionTime(System.currentTimeMillis() - begin);
				this.result.setStatus(Result.STATUS_SUCCESS);
				handler.sendEmptyMessage(MSG_FINISH);
			} else {
				Message msg = new Message();
				msg.what = MSG_ERROR;
				msg.arg1 = ERROR_CODE_GENERIC;
				handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_IMAGE_BLUR;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 카메라 미리보기 이미지에서 신용카드 정보를 인식하는 기능을 시작한다.
	 * @param yuv 카메라 미리보기 이미지 데이터
	 * @param width 원본 이미지의 전체 너비
	 * @param height 원본 이미지의 전체 높이
	 * @param rect 원본 이미지에서 인식을 시도할 영역
	 * @param step 한 줄의 크기
	 * @param minfocus blur 기준값. blur 값이 이 값보다 작을 때만 인식한다.
	 * @param listener 결과값을 전달받을 리스너
	 */
	public void startRecognitionPreview(byte[] yuv, int width, int height, Rect rect, int step, float minfocus, RecognitionListener listener) {
		// Listener variant of the preview call; the crop, blur check and parsing match the
		// synchronous version.
		this.listener = listener;
		this.result = new Result();

		if (yuv == null) {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_GENERIC;
			handler.sendMessage(msg);
			return;
		}

		int x = rect.left;
		int y = rect.top;
		int w = rect.width();
		int h = rect.height();

		int[] dst = new int[w * h];

		convertPreviewToRgb(yuv, width, height, step, x, y, x + w - 1, y + h - 1, dst);

		if (recognizer.nGetBlurValue(dst, w, h) < minfocus) {
			String[] str = new String[4];
			long begin = System.currentTimeMillis();
			if (recognizer.recognize(dst, w, h, str)) {
				if (aesKey != null && aesIv != null && aesKey.length ==32 && aesIv.length ==16) {
					this.result.cardNumber = SelvyCreditCardRecognizer.encryptString(str[0], aesKey, aesIv);
				} else {
					this.result.cardNumber = str[0];
				}
				if (str[1] == null || str[3] == null || str[1].length() < str[3].length()) {
					this.result.validMonth = "";
					this.result.validYear = "";
				} else {
					switch (str[3]) {
						case FORMAT_MM_YY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 5);
							break;
						case FORMAT_MM_YYYY:
							this.result.validMonth = str[1].substring(0, 2);
							this.result.validYear = str[1].substring(3, 7);
							break;
						case FORMAT_YYYY_MM:
						case FORMAT_YYYY_MM_DD:
							this.result.validMonth = str[1].substring(5, 7);
							this.result.validYear = str[1].substring(0, 4);
							break;
						default:
							this.result.validMonth = "";
							this.result.validYear = "";
							break;
					}
				}
				this.result.isValidCardNumber = str[2].equals("valid");
				Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				bmp.setPixels(dst, 0, w, 0, 0, w, h);
				this.result.image = bmp;
				this.result.setRecognitionTime(System.currentTimeMillis() - begin);
				this.result.setStatus(Result.STATUS_SUCCESS);
				handler.sendEmptyMessage(MSG_FINISH);
			} else {
				Message msg = new Message();
				msg.what = MSG_ERROR;
				msg.arg1 = ERROR_CODE_GENERIC;
				handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.arg1 = ERROR_CODE_IMAGE_BLUR;
			handler.sendMessage(msg);
		}
	}

	/**
	 * SelvySDK를 해제한다.
	 */
	public void release() {
		recognizer.finalize();
	}

	/**
	 * 신용카드에서 카드번호, 카드유효기간, 카드번호 유효성을 인식한 결과를 저장하는 객체이다.
	 */
	public class Result {
		/**
		 * 카드번호
		 */
		public String cardNumber;

		/**
		 * 카드유효기간(월)
		 */
		public String validMonth;
		/**
		 * 카드유효기간(년)
		 */
		public String validYear;
		/**
		 * 카드번호 유효성
		 */
		public boolean isValidCardNumber;

        /**
         * The bitmap path stores the input bitmap; the int[] and preview paths store a new bitmap
         * built from the recognized pixels.
         */
        public Bitmap image;

		/**
		 * 인식에 소모된 시간 (ms)
		 */
		private long recognitionTime;
		/**
		 * 인식 상태 (성공 시 STATUS_SUCCESS, 실패 시 에러 코드)
		 */
		private int status;

		/**
		 * 성공
		 */
		private static final int STATUS_SUCCESS		= 0x00;
		/**
		 * 취소됨
		 */
		private static final int STATUS_CANCELLED	= -1;
		/**
		 * 시간초과
		 */
		private static final int STATUS_TIMEOUT		= -2;
		private static final int STATUS_FAILED        = -3;
		
		/**
		 * 인식 시간을 설정한다.
		 * @param time
		 */
		private long setRecognitionTime(long time) {
			this.recognitionTime = time;
			return time;
		}
		
		/**
		 * 인식 상태를 설정한다.
		 * @param status
		 */
		private int setStatus(int status) {
			// One int holds both kinds of value: 0 is success, positive values are ERROR_CODE_*
			// codes, and negative values are reserved for the STATUS_* constants.
			this.status = status;
			return status;
		}
	}

	/**
	 * 인식값에 대한 결과를 통보받을 리스너 인터페이스
	 */
	public interface RecognitionListener {
		/**
		 * 인식이 실패한 경우 호출된다.
		 * @param errCode 에러 코드 (ERROR_CODE_*)
		 */
		void onError(int errCode);

		/**
		 * 인식이 끝났을 때 호출된다.
		 * @param result 인식결과로서 result가 Result class instance이다.
		 */
		void onFinish(Result result);
	}

}
