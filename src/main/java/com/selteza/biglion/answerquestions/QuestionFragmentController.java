/*
 * Declares an empty controller type for the question fragment.
 */
package com.selteza.biglion.answerquestions;

public class QuestionFragmentController {
}
