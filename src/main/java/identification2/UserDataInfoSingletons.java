package identification2;

import L0.b_2;

// Composable lambda singletons used by the user data screen
public final class UserDataInfoSingletons {

    public static final b_2 backButtonLambda;
    public static final b_2 infoIconLambda;

    static {
        BackButtonContent backBtn = BackButtonContent.INSTANCE;
        // The key passed to each lambda matches the key its content uses when it traces itself.
        backButtonLambda = new b_2(-559049328, backBtn, false);

        InfoIconContent infoIcon = InfoIconContent.INSTANCE;
        infoIconLambda = new b_2(2135871890, infoIcon, false);
    }
}
