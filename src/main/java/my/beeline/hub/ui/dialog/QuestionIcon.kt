/*
 * Icon preset fixing the drawable to the confirm-question picture.
 */
package my.beeline.hub.ui.dialog

import my.beeline.hub.R

class QuestionIcon : Icon(R.drawable.pic_confirm_question)
