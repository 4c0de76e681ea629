/*
 * Adds one verification destination to a graph builder. It looks up the AddAccountClickListener
 * from the builder's provider, wraps content in a VerificationDestination, attaches the arguments
 * and registers the built destination in graphBuilder.i.
 */
package app.nav.verification;

import androidx.navigation.NavArgument;

import java.util.List;

public final class VerificationNavigationKt {
    public static void attachVerification(r4.v_2 graphBuilder, String route, List list, L0.b_2 content, int defaultsMask) {
        // When bit value 2 is set in defaultsMask, the passed list is ignored and hf.w_2.a is used
        // instead; a mask of 3 takes this branch, a mask of 1 does not.
        if ((defaultsMask & 2) != 0) {
            list = (List) hf.w_2.a;
        }
        androidx.navigation.p_2 provider = graphBuilder.g;
        provider.getClass();
        AddAccountClickListener navController = (AddAccountClickListener) provider.b(androidx.navigation.p_2.a_2.a(AddAccountClickListener.class));
        VerificationDestination verificationDestination = new VerificationDestination(navController, route, content);
        // A null element throws at getClass; each NavArgument is stored under the key
        // startVerification.
        for (r4.e_2 namedArgument : (List<r4.e_2>) list) {
            namedArgument.getClass();
            NavArgument navArgument = namedArgument.a;
            verificationDestination.d.put("startVerification", navArgument);
        }
        graphBuilder.i.add(verificationDestination.a());
    }
}
