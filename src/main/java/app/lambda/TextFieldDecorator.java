/*
 * Empty DecorationScope; TextFieldDecorationLambda hands an instance to its content lambda.
 */
package app.lambda;

import app.di.modules.DecorationScope;

public final class TextFieldDecorator implements DecorationScope {
}
