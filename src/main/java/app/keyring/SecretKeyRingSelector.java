package app.keyring;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import collection.MultiMap;
import model.BirthDateLambda;
import model.IssueDateLambda;

/**
 * Die Klasse bietet Methoden für die Auswahl von Secret Keyrings an
 *
 */
public abstract class SecretKeyRingSelector<O> implements KeyRingFilter<BirthDateLambda, IssueDateLambda, O> {
	// Untypisierte Variante, delegiert an die typisierte Auswahl
	public Set selectKeyRingsFromCollection(Object klasse, Object keyRingCollection) {
		return selectKeyRingsFromCollection((O) klasse, (IssueDateLambda) keyRingCollection);
	}

	// Wählt für jeden Schlüssel die Keyrings aus allen zugeordneten Collections aus
	public MultiMap<O, BirthDateLambda> selectKeyRingsFromCollections(MultiMap<O, IssueDateLambda> keyRingCollections) {
		MultiMap<O, BirthDateLambda> filteredKeys = new MultiMap<>();
		Set<O> classs = keyRingCollections.map.keySet();

		for (O klasse : classs) {
			Set<IssueDateLambda> keyRinge = keyRingCollections.map.get(klasse);
			for (IssueDateLambda keyRingCollection : keyRinge) {
				filteredKeys.put(selectKeyRingsFromCollection(klasse, keyRingCollection), klasse);
			}
		}

		return filteredKeys;
	}

	// Liefert alle Keyrings der Collection, die von accept zugelassen werden
	public Set<BirthDateLambda> selectKeyRingsFromCollection(O klasse, IssueDateLambda keyRingCollection) {
		Set<BirthDateLambda> filteredKeyRings = new HashSet<>();
		Collection<BirthDateLambda> keyRings = keyRingCollection.map.values();

		for (BirthDateLambda keyRing : keyRings) {
			if (accept(klasse, keyRing)) {
				filteredKeyRings.add(keyRing);
			}
		}

		return filteredKeyRings;
	}
}
