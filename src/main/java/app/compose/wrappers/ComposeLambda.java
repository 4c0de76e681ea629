/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The first constructor sets kind 0 and stores what
 * LogHolder.Logger2.show needs. The second sets kind 1 and stores what
 * BottomBarComponents.PricePlanCostBottomBar needs. The shared fields first through fifth and
 * block therefore hold different types per kind, and invoke casts them back to match.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h0_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.fmc.constructor2.BottomBarComponents;

import composeutils.ComposeUtils;

import core.Unit;

import localization.Translator;

public final class ComposeLambda implements Function2 {
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth, fifth;
	public final Function0 block;
	// Selects the composable that invoke() calls.
	public final int kind;

	/**
	 * Kind 0 layout: block holds diagnosticClick and fifth holds exitApp; the trailing int i is
	 * not stored.
	 */
	public ComposeLambda(Translator translator, SyriTroProcessViewModel viewModel,
						 h0_2 showSyriTroDialogState,
						 Function1<? super Boolean, Unit> onDismiss, Function0<Unit> diagnosticClick, Function0<Unit> exitApp, int i) {
		this.kind = 0;
		this.first = translator;
		this.second = viewModel;
		this.third = showSyriTroDialogState;
		this.fourth = onDismiss;
		this.block = diagnosticClick;
		this.fifth = exitApp;
	}

	/**
	 * Kind 1 layout: first through fifth hold modifier, title, subtitle, payLink and optionsLink
	 * in that order, and block holds onClick; the leading int i is not stored.
	 */
	public ComposeLambda(int i, Modifier.Companion modifier, String title, String subtitle, String payLink, String optionsLink, Function0<Unit> onClick) {
		this.kind = 1;
		this.first = modifier;
		this.second=title;
		this.third=subtitle;
		this.fourth=payLink;
		this.fifth=optionsLink;
		this.block=onClick;
	}

		@Override public final Object invoke( Object p0, Object p1)  {
			final Composer composer = (Composer) p0;
			((Integer)p1).intValue();
			final int transformedChanged = ComposeUtils.updateChangedFlags(1);
			switch (kind) {
				case 0:
					LogHolder.Logger2.show((Translator) this.first, (SyriTroProcessViewModel) second, (h0_2) third, (Function1<Boolean, Unit>) this.fourth,
							this.block, (Function0<Unit>) this.fifth, composer, transformedChanged);
					break;
				default:
					BottomBarComponents.PricePlanCostBottomBar(transformedChanged, composer ,(Modifier.Companion) this.first, (String) this.second, (String) this.third, (String) this.fourth,
							(String) this.fifth, block);
					break;
			}
			return Unit.INSTANCE;
		}
	}
