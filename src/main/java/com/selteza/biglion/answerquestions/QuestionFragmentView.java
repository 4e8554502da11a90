/*
 * Methodless view interface for the question fragment.
 */
package com.selteza.biglion.answerquestions;

public interface QuestionFragmentView {
}
