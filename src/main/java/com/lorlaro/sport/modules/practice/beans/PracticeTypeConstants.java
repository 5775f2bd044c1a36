/*
 * Int codes and display labels for question types, in four groups: general choice, judge and
 * ligature types; e-book, singing and rhythm types; painting types 1 to 11; and local painting
 * codes. Codes repeat across groups: SINGLE, E_BOOK_SING and PAINTING_SINGLE are all 1, and JUDGE
 * and PAINTING_MATCH_COLOR are both 10, so a code only has meaning alongside its group.
 */
package com.lorlaro.sport.modules.practice.beans;


public class PracticeTypeConstants {
	
	public static final int SINGLE = 1;
	public static final String SINGLE_STR = "单项选择题";
	
	public static final int MULTI = 2;
	public static final String MULTI_STR = "多项选择题";
	
	public static final int JUDGE = 10;
	public static final String JUDGE_STR = "判断题";
	
	public static final int LIGATURE = 11;
	public static final String LIGATURE_STR = "连线题";
	
	/**
	 * The e-book codes 1 to 3 share their values with SINGLE, MULTI and SNIPPET.
	 */
	public static final int E_BOOK_SING = 1;
	
	public static final String E_BOOK_SING_STR = "演唱";
	
	public static final int E_BOOK_SING_RTH = 2;
	
	public static final String E_BOOK_SING_RTH_STR = "演奏";
	
	public static final int E_BOOK_ENJOY = 3;
	public static final String E_BOOK_ENJOY_STR = "欣赏";
	
	/**
	 * The labels for SING, SNIPPET, THE_HIGH_MOCHANG, COOPERATION_SING, DUO and ACCOMPANIMENT are
	 * all the same string, so a label cannot tell those types apart.
	 */
	public static final String SING_STR = "演唱题";
	
	public static final String SNIPPET_STR = "演唱题";
	
	public static final int SNIPPET = 3;
	
	public static final int THE_HIGH_MOCHANG = 4;
	
	public static final String THE_HIGH_MOCHANG_STR = "演唱题";
	
	public static final int COOPERATION_SING = 5;
	
	public static final String COOPERATION_SING_STR = "演唱题";
	
	public static final int DUO = 6;
	
	public static final String DUO_STR = "演唱题";
	
	public static final int ACCOMPANIMENT = 7;
	
	public static final String ACCOMPANIMENT_STR = "演唱题";
	
	
	public static final int RHYTHM = 8;
	
	/**
	 * RHYTHM_STR, RHYTHM_STR_1 and RHYTHM_MONICA_STR hold the same text.
	 */
	public static final String RHYTHM_STR = "节奏题";
	
	public static final String RHYTHM_STR_1 = "节奏题";
	
	
	public static final int RHYTHM_MONICA = 9;
	
	public static final String RHYTHM_MONICA_STR = "节奏题";
	
	public static final int PAINTING_SINGLE = 1;
	
	public static final String PAINTING_SINGLE_STR = "单项选择题";
	
	public static final int PAINTING_MULTI = 2;
	
	public static final String PAINTING_MULTI_STR = "多项选择题";
	
	public static final int PAINTING_JUDGE = 3;
	
	public static final String PAINTING_JUDGE_STR = "判断题";
	
	public static final int PAINTING_LIGATURE = 4;
	
	public static final String PAINTING_LIGATURE_STR = "连线题";
	
	public static final int PAINTING_EXPRESSION = 5;
	
	public static final String PAINTING_EXPRESSION_STR = "表现题";
	
	public static final int PAINTING_SORT = 6;
	
	public static final String PAINTING_SORT_STR = "排序题";
	
	public static final int PAINTING_PUZZLE = 7;
	
	public static final String PAINTING_PUZZLE_STR = "拼图题";
	
	public static final int PAINTING_DRAG_LINE = 8;
	
	public static final String PAINTING_DRAG_LINE_STR = "点线题";
	
	public static final int PAINTING_FILL_COLOR = 9;
	
	public static final String PAINTING_FILL_COLOR_STR = "填色题";
	
	public static final int PAINTING_MATCH_COLOR = 10;
	
	public static final String PAINTING_MATCH_COLOR_STR = "配色题";
	
	public static final int PAINTING_FILL_IN = 11;
	
	public static final String PAINTING_FILL_IN_STR = "填空题";
	
	
	/**
	 * Each local code is 100 plus the matching PAINTING_ code, e.g. LOCAL_PAINTING_EXPRESSION 105
	 * = 100 + PAINTING_EXPRESSION 5; no local code exists for painting codes 1 to 4.
	 */
	public static final int LOCAL_PAINTING_EXPRESSION = 105;
	
	public static final int LOCAL_PAINTING_SORT = 106;
	
	public static final int LOCAL_PAINTING_PUZZLE = 107;
	
	public static final int LOCAL_PAINTING_DRAG_LINE = 108;
	
	public static final int LOCAL_PAINTING_FILL_COLOR = 109;
	
	public static final int LOCAL_PAINTING_MATCH_COLOR = 110;
	
	public static final int LOCAL_PAINTING_FILL_IN = 111;
}
