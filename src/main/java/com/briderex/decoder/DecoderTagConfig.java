/*
 * Defines integer tag identifiers, one per decoder setting, grouped by barcode symbology, with
 * extra tags for a scan window and a finder option. Each identifier is a hex base value plus the
 * shared offset TAG_TYPE_INT, computed once when the class is initialized. The class holds only
 * static fields and no methods, so callers read the fields directly and pass them on as keys.
 * Nothing here stores or checks setting values.
 */
package com.briderex.decoder;

/**
 * 이미지 처리를 위한 태그를 정의
 *
 */
public class DecoderTagConfig
{
    /**
     * The offset added to every tag below. It must stay declared above them, because a static
     * initializer that names a later static field by its simple name is an illegal forward
     * reference and will not compile. Every base value has a zero top hex digit, so the addition
     * just sets that digit to 1 and cannot overflow an int: the largest base, 0x0C036003, becomes
     * 0x1C036003.
     */
    private static int TAG_TYPE_INT = 0x10000000;

	// UPC/EAN    
	public static int TAG_UPCA_ENABLED = 0x0A010001 + TAG_TYPE_INT;
	/**
	 * Worked example: 0x0A010002 + 0x10000000 = 0x1A010002. Within a symbology the low digits
	 * count up from 001, one per option, while the middle digits (here 010) name the group.
	 */
	public static int TAG_UPCA_CHECK_DIGIT_TRANSMIT = 0x0A010002 + TAG_TYPE_INT;
	public static int TAG_UPCA_NUMBER_SYSTEM_TRANSMIT = 0x0A010003 + TAG_TYPE_INT;
	public static int TAG_UPCA_2CHAR_ADDENDA_ENABLED = 0x0A010004 + TAG_TYPE_INT;
	public static int TAG_UPCA_5CHAR_ADDENDA_ENABLED = 0x0A010005 + TAG_TYPE_INT;
	public static int TAG_UPCA_ADDENDA_REQUIRED = 0x0A010006 + TAG_TYPE_INT;
	public static int TAG_UPCA_ADDENDA_SEPARATOR = 0x0A010007 + TAG_TYPE_INT;
	public static int TAG_UPCA_ADD_COUNTRY_CODE = 0x0A010008 + TAG_TYPE_INT;
	
	/**
	 * UPC-E uses group 011, so its tags start at 0x1A011001. The two enable switches are
	 * 0x1A011001 and 0x1A011002, followed by seven shared UPC-E options.
	 */
	public static int TAG_UPCE0_ENABLED = 0x0A011001 + TAG_TYPE_INT;	
	public static int TAG_UPCE1_ENABLED = 0x0A011002 + TAG_TYPE_INT;
	public static int TAG_UPCE_EXPAND = 0x0A011003 + TAG_TYPE_INT;
	public static int TAG_UPCE_CHECK_DIGIT_TRANSMIT = 0x0A011004 + TAG_TYPE_INT;
	public static int TAG_UPCE_NUMBER_SYSTEM_TRANSMIT = 0x0A011005 + TAG_TYPE_INT;
	public static int TAG_UPCE_2CHAR_ADDENDA_ENABLED = 0x0A011006 + TAG_TYPE_INT;
	public static int TAG_UPCE_5CHAR_ADDENDA_ENABLED = 0x0A011007 + TAG_TYPE_INT;
	public static int TAG_UPCE_ADDENDA_REQUIRED = 0x0A011008 + TAG_TYPE_INT;
	public static int TAG_UPCE_ADDENDA_SEPARATOR = 0x0A011009 + TAG_TYPE_INT;
	
	public static int TAG_EAN8_ENABLED = 0x0A012001 + TAG_TYPE_INT;
	public static int TAG_EAN8_CHECK_DIGIT_TRANSMIT = 0x0A012002 + TAG_TYPE_INT;
	public static int TAG_EAN8_2CHAR_ADDENDA_ENABLED = 0x0A012003 + TAG_TYPE_INT;
	public static int TAG_EAN8_5CHAR_ADDENDA_ENABLED = 0x0A012004 + TAG_TYPE_INT;
	public static int TAG_EAN8_ADDENDA_REQUIRED = 0x0A012005 + TAG_TYPE_INT;
	public static int TAG_EAN8_ADDENDA_SEPARATOR = 0x0A012006 + TAG_TYPE_INT;
	
	/**
	 * None of these fields are final, so they are not compile-time constants and cannot appear as
	 * switch case labels. A caller must compare them with if/else or look them up in a map.
	 */
	public static int TAG_EAN13_ENABLED = 0x0A013001 + TAG_TYPE_INT;
	public static int TAG_EAN13_CHECK_DIGIT_TRANSMIT = 0x0A013002 + TAG_TYPE_INT;
	public static int TAG_EAN13_2CHAR_ADDENDA_ENABLED = 0x0A013003 + TAG_TYPE_INT;
	public static int TAG_EAN13_5CHAR_ADDENDA_ENABLED = 0x0A013004 + TAG_TYPE_INT;
	public static int TAG_EAN13_ADDENDA_REQUIRED = 0x0A013005 + TAG_TYPE_INT;
	public static int TAG_EAN13_ADDENDA_SEPARATOR = 0x0A013006 + TAG_TYPE_INT;
	/**
	 * ISBN is a seventh EAN-13 option, so its key is 0x1A013007.
	 */
	public static int TAG_EAN13_ISBN_ENABLED = 0x0A013007 + TAG_TYPE_INT;
	
	// Code 128 / GS1 128
	public static int TAG_CODE128_ENABLED = 0x0A014001 + TAG_TYPE_INT;
	/**
	 * The MIN and MAX length tags take the 002 and 003 slots in most groups below. They are
	 * separate keys, and nothing here relates their values.
	 */
	public static int TAG_CODE128_MIN_LENGTH = 0x0A014002 + TAG_TYPE_INT;
	public static int TAG_CODE128_MAX_LENGTH = 0x0A014003 + TAG_TYPE_INT;
	/**
	 * Code 128 tags span two prefixes, 0x0A014 and 0x0B014. The first hex byte keeps the pairs
	 * apart, so TAG_C128_SECURITY_LEVEL (0x1B014005) and TAG_C128_ISBT_ENABLED (0x1A014005) share
	 * their low digits yet are different keys.
	 */
	public static int TAG_C128_SECURITY_LEVEL = 0x0B014005 + TAG_TYPE_INT;
	public static int TAG_C128_DAMAGE_IMPROVE = 0x0B014009 + TAG_TYPE_INT;
	
	/**
	 * GS1-128 has its own group, 015, rather than sharing the Code 128 group.
	 */
	public static int TAG_GS1_128_ENABLED = 0x0A015001 + TAG_TYPE_INT;
	public static int TAG_GS1_128_MIN_LENGTH = 0x0A015002 + TAG_TYPE_INT;
	public static int TAG_GS1_128_MAX_LENGTH = 0x0A015003 + TAG_TYPE_INT;
	
	/**
	 * These two tags sit after the GS1-128 block in the source but take values from the Code 128
	 * groups: 0x1A014005 and 0x1B014003.
	 */
	public static int TAG_C128_ISBT_ENABLED = 0x0A014005 + TAG_TYPE_INT;
	public static int TAG_C128_SHORT_MARGIN = 0x0B014003 + TAG_TYPE_INT;

	
	// Code 39
	public static int TAG_CODE39_ENABLED = 0x0A016001 + TAG_TYPE_INT;
	public static int TAG_CODE39_MIN_LENGTH = 0x0A016002 + TAG_TYPE_INT;
	public static int TAG_CODE39_MAX_LENGTH = 0x0A016003 + TAG_TYPE_INT;
	public static int TAG_CODE39_CHECK_DIGIT_MODE = 0x0A016004 + TAG_TYPE_INT;
	public static int TAG_CODE39_APPEND_ENABLED = 0x0A016005 + TAG_TYPE_INT;
	public static int TAG_CODE39_FULL_ASCII_ENABLED = 0x0A016006 + TAG_TYPE_INT;
	public static int TAG_CODE39_START_STOP_TRANSMIT = 0x0A016007 + TAG_TYPE_INT;
	public static int TAG_CODE39_BASE32_ENABLED = 0x0A016008 + TAG_TYPE_INT;
	
	/**
	 * TLC39 has only an enable tag, in group 017, separate from the Code 39 group 016.
	 */
	public static int TAG_TLC39_ENABLED = 0x0A017001 + TAG_TYPE_INT;
	
	// Trioptic
	public static int TAG_TRIOPTIC_ENABLED = 0x0A018001 + TAG_TYPE_INT;

	// Interleaved 2 of 5
	public static int TAG_I25_ENABLED = 0x0A019001 + TAG_TYPE_INT;
	public static int TAG_I25_MIN_LENGTH = 0x0A019002 + TAG_TYPE_INT;
	public static int TAG_I25_MAX_LENGTH = 0x0A019003 + TAG_TYPE_INT;
	public static int TAG_I25_CHECK_DIGIT_MODE = 0x0A019004 + TAG_TYPE_INT;
	
	// S2 of 5
	public static int TAG_S25_ENABLED = 0x0A01A001 + TAG_TYPE_INT;
	public static int TAG_S25_MIN_LENGTH = 0x0A01A002 + TAG_TYPE_INT;
	public static int TAG_S25_MAX_LENGTH = 0x0A01A003 + TAG_TYPE_INT;
	
	// IATA 2 of 5
	public static int TAG_IATA25_ENABLED = 0x0A01B001 + TAG_TYPE_INT;
	public static int TAG_IATA25_MIN_LENGTH = 0x0A01B002 + TAG_TYPE_INT;
	public static int TAG_IATA25_MAX_LENGTH = 0x0A01B003 + TAG_TYPE_INT;
	
	// M2 of 5
	public static int TAG_M25_ENABLED = 0x0A01C001 + TAG_TYPE_INT;
	public static int TAG_M25_MIN_LENGTH = 0x0A01C002 + TAG_TYPE_INT;
	public static int TAG_M25_MAX_LENGTH = 0x0A01C003 + TAG_TYPE_INT;
	public static int TAG_M25_CHECK_DIGIT_MODE = 0x0A01C004 + TAG_TYPE_INT;

	// NEC 2 of 5
	public static int TAG_NEC25_ENABLED = 0x0A02F001 + TAG_TYPE_INT;
	public static int TAG_NEC25_MIN_LENGTH = 0x0A02F002 + TAG_TYPE_INT;
	public static int TAG_NEC25_MAX_LENGTH = 0x0A02F003 + TAG_TYPE_INT;
	public static int TAG_NEC25_CHECK_DIGIT_MODE = 0x0A02F004 + TAG_TYPE_INT;
	
	// Code 93
	public static int TAG_CODE93_ENABLED = 0x0A01D001 + TAG_TYPE_INT;
	public static int TAG_CODE93_MIN_LENGTH = 0x0A01D002 + TAG_TYPE_INT;
	public static int TAG_CODE93_MAX_LENGTH = 0x0A01D003 + TAG_TYPE_INT;
	
	// Code 11
	public static int TAG_CODE11_ENABLED = 0x0A01E001 + TAG_TYPE_INT;
	public static int TAG_CODE11_MIN_LENGTH = 0x0A01E002 + TAG_TYPE_INT;
	public static int TAG_CODE11_MAX_LENGTH = 0x0A01E003 + TAG_TYPE_INT;
	public static int TAG_CODE11_CHECK_DIGIT_MODE = 0x0A01E004 + TAG_TYPE_INT;
	
	// Codabar
	public static int TAG_CODABAR_ENABLED = 0x0A01F001 + TAG_TYPE_INT;
	public static int TAG_CODABAR_MIN_LENGTH = 0x0A01F002 + TAG_TYPE_INT;
	public static int TAG_CODABAR_MAX_LENGTH = 0x0A01F003 + TAG_TYPE_INT;
	/**
	 * Codabar options run 004 and 005 and then jump to 007 for concatenation. That gives
	 * 0x1A01F004, 0x1A01F005 and 0x1A01F007.
	 */
	public static int TAG_CODABAR_START_STOP_TRANSMIT = 0x0A01F004 + TAG_TYPE_INT;
	public static int TAG_CODABAR_CHECK_DIGIT_MODE = 0x0A01F005 + TAG_TYPE_INT;
	public static int TAG_CODABAR_CONCAT_ENABLED = 0x0A01F007 + TAG_TYPE_INT;
	
	// Telepen
	public static int TAG_TELEPEN_ENABLED = 0x0A020001 + TAG_TYPE_INT;
	public static int TAG_TELEPEN_MIN_LENGTH = 0x0A020002 + TAG_TYPE_INT;
	public static int TAG_TELEPEN_MAX_LENGTH = 0x0A020003 + TAG_TYPE_INT;
	
	// MSI Plessey
	public static int TAG_MSI_ENABLED = 0x0A021001 + TAG_TYPE_INT;
	public static int TAG_MSI_MIN_LENGTH = 0x0A021002 + TAG_TYPE_INT;
	public static int TAG_MSI_MAX_LENGTH = 0x0A021003 + TAG_TYPE_INT;
	public static int TAG_MSI_CHECK_DIGIT_MODE = 0x0A021004 + TAG_TYPE_INT;

	// RSS
	public static int TAG_RSS_14_ENABLED = 0x0A022001 + TAG_TYPE_INT;
	public static int TAG_RSS_LIMITED_ENABLED = 0x0A022002 + TAG_TYPE_INT;
	public static int TAG_RSS_EXPANDED_ENABLED = 0x0A022003 + TAG_TYPE_INT;
	/**
	 * RSS Expanded length tags continue the count at 004 and 005 after the three enable tags,
	 * rather than taking the usual 002 and 003.
	 */
	public static int TAG_RSS_EXPANDED_MIN_LENGTH = 0x0A022004 + TAG_TYPE_INT;
	public static int TAG_RSS_EXPANDED_MAX_LENGTH = 0x0A022005 + TAG_TYPE_INT;

	// CodaBlock	
	public static int TAG_CODABLOCK_A_ENABLED = 0x0A030001 + TAG_TYPE_INT;
	public static int TAG_CODABLOCK_A_MIN_LENGTH = 0x0A030002 + TAG_TYPE_INT;
	public static int TAG_CODABLOCK_A_MAX_LENGTH = 0x0A030003 + TAG_TYPE_INT;
	
	public static int TAG_CODABLOCK_F_ENABLED = 0x0A023001 + TAG_TYPE_INT;
	public static int TAG_CODABLOCK_F_MIN_LENGTH = 0x0A023002 + TAG_TYPE_INT;
	public static int TAG_CODABLOCK_F_MAX_LENGTH = 0x0A023003 + TAG_TYPE_INT;
	
	// PDF417
	public static int TAG_PDF417_ENABLED = 0x0A024001 + TAG_TYPE_INT;
	public static int TAG_PDF417_MIN_LENGTH = 0x0A024002 + TAG_TYPE_INT;
	public static int TAG_PDF417_MAX_LENGTH = 0x0A024003 + TAG_TYPE_INT;
	
	// MicroPDF
	public static int TAG_MICROPDF_ENABLED = 0x0A025001 + TAG_TYPE_INT;
	public static int TAG_MICROPDF_MIN_LENGTH = 0x0A025002 + TAG_TYPE_INT;
	public static int TAG_MICROPDF_MAX_LENGTH = 0x0A025003 + TAG_TYPE_INT;
	
	// Composite
	public static int TAG_COMPOSITE_ENABLED = 0x0A026001 + TAG_TYPE_INT;
	public static int TAG_COMPOSITE_MIN_LENGTH = 0x0A026002 + TAG_TYPE_INT;
	public static int TAG_COMPOSITE_MAX_LENGTH = 0x0A026003 + TAG_TYPE_INT;
	
	// Aztec
	public static int TAG_AZTEC_ENABLED = 0x0A027001 + TAG_TYPE_INT;
	public static int TAG_AZTEC_MIN_LENGTH = 0x0A027002 + TAG_TYPE_INT;
	public static int TAG_AZTEC_MAX_LENGTH = 0x0A027003 + TAG_TYPE_INT;

	// MAXICODE
	public static int TAG_MAXICODE_ENABLED = 0x0A028001 + TAG_TYPE_INT;
	public static int TAG_MAXICODE_MIN_LENGTH = 0x0A028002 + TAG_TYPE_INT;
	public static int TAG_MAXICODE_MAX_LENGTH = 0x0A028003 + TAG_TYPE_INT;
	
	// Data Matrix
	public static int TAG_DATAMATRIX_ENABLED = 0x0A029001 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_MIN_LENGTH = 0x0A029002 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_MAX_LENGTH = 0x0A029003 + TAG_TYPE_INT;
	/**
	 * Data Matrix options beyond enable and length use the 0x0B029 prefix. Module counts take 001
	 * and 002, and the search and shape options take 010 to 015, giving keys from 0x1B029001 up to
	 * 0x1B029015.
	 */
	public static int TAG_DATAMATRIX_MIN_MODULE_COUNT = 0x0B029001 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_MAX_MODULE_COUNT = 0x0B029002 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_ROI_SEARCH = 0x0B029010 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_DPM_SEARCH = 0x0B029011 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_EDGE_THRES = 0x0B029012 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_RECT_FIXED = 0x0B029013 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_RECT_TYPE = 0x0B029014 + TAG_TYPE_INT;
	public static int TAG_DATAMATRIX_NON_ELL = 0x0B029015 + TAG_TYPE_INT;
	
	// QR
	public static int TAG_QR_ENABLED = 0x0A02A001 + TAG_TYPE_INT;
	public static int TAG_QR_MIN_LENGTH = 0x0A02A002 + TAG_TYPE_INT;
	public static int TAG_QR_MAX_LENGTH = 0x0A02A003 + TAG_TYPE_INT;
	
	// HanXin
	public static int TAG_HANXIN_ENABLED = 0x0A02B001 + TAG_TYPE_INT;
	public static int TAG_HANXIN_MIN_LENGTH = 0x0A02B002 + TAG_TYPE_INT;
	public static int TAG_HANXIN_MAX_LENGTH = 0x0A02B003 + TAG_TYPE_INT;
	
	// GM
	public static int TAG_GM_ENABLED = 0x0C036001 + TAG_TYPE_INT;
	public static int TAG_GM_MIN_LENGTH = 0x0C036002 + TAG_TYPE_INT;
	public static int TAG_GM_MAX_LENGTH = 0x0C036003 + TAG_TYPE_INT;

	// HK 2 of 5
	public static int TAG_HK25_ENABLED = 0x0A02C001 + TAG_TYPE_INT;
	public static int TAG_HK25_MIN_LENGTH = 0x0A02C002 + TAG_TYPE_INT;
	public static int TAG_HK25_MAX_LENGTH = 0x0A02C003 + TAG_TYPE_INT;
	
	// Window
	public static int TAG_WINDOW_MODE = 0x0A00100B + TAG_TYPE_INT;
	/**
	 * Top, bottom, left and right are four separate keys, one per edge, so setting one edge leaves
	 * the others untouched.
	 */
	public static int TAG_WINDOW_TOP = 0x0A00100C + TAG_TYPE_INT;
	public static int TAG_WINDOW_BOTTOM = 0x0A00100D + TAG_TYPE_INT;
	public static int TAG_WINDOW_LEFT = 0x0A00100E + TAG_TYPE_INT;
	public static int TAG_WINDOW_RIGHT = 0x0A00100F + TAG_TYPE_INT; 

	// Cycling Finder
	public static int TAG_CYCLING_FINDER_DIRECTION = 0x0B002006 + TAG_TYPE_INT;
}
