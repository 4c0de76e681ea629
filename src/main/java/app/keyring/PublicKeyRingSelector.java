package app.keyring;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import collection.MultiMap;
import model.AddressSelectionViewModel;
import model.FirstNameLambda;

/**
 * Die Klasse bietet Methoden für die Auswahl von Public Keyrings an
 *
 */
public abstract class PublicKeyRingSelector<O> implements KeyRingFilter<AddressSelectionViewModel, FirstNameLambda, O> {
	// Untypisierte Variante, delegiert an die typisierte Auswahl
	public Set selectKeyRingsFromCollection(Object klasse, Object keyRingCollection) {
		return selectKeyRingsFromCollection((O) klasse, (FirstNameLambda) keyRingCollection);
	}

	// Wählt für jeden Schlüssel die Keyrings aus allen zugeordneten Collections aus
	public MultiMap<O, AddressSelectionViewModel> selectKeyRingsFromCollections(MultiMap<O, FirstNameLambda> keyRingCollections) {
		MultiMap<O, AddressSelectionViewModel> filteredKeys = new MultiMap<>();
		Set<O> classs = keyRingCollections.map.keySet();

		for (O klasse : classs) {
			Set<FirstNameLambda> keyRinge = keyRingCollections.map.get(klasse);
			for (FirstNameLambda keyRingCollection : keyRinge) {
				filteredKeys.put(selectKeyRingsFromCollection(klasse, keyRingCollection), klasse);
			}
		}

		return filteredKeys;
	}

	// Liefert alle Keyrings der Collection, die von accept zugelassen werden
	public Set<AddressSelectionViewModel> selectKeyRingsFromCollection(O klasse, FirstNameLambda keyRingCollection) {
		Set<AddressSelectionViewModel> filteredKeyRings = new HashSet<>();
		Collection<AddressSelectionViewModel> keyRings = keyRingCollection.map.values();

		for (AddressSelectionViewModel keyRing : keyRings) {
			if (accept(klasse, keyRing)) {
				filteredKeyRings.add(keyRing);
			}
		}

		return filteredKeyRings;
	}
}
