/*
 * Packs six unrelated jobs into one class whose four Object slots take their types from whichever
 * constructor or factory set them up. The jobs are a view binding made by inflate, a prefix-keyed
 * collection filled by addPrimitive, a parameter check in build, an adapter that gives ActionMode
 * callbacks wrapped modes and menus, a parser and serializer registry copied from an r_2, and an
 * emoji index built from a typeface. Each method casts the slots to the types its own job stores,
 * so it works only on an instance prepared for that job.
 */
package app.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Preconditions;

import com.google.android.material.card.MaterialCardView;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import l0.k_2;
import l0.l;

import s0.i_2;
import s0.n_2;
import s0.p_2;
import s0.q_2;
import s0.r_2;

import t0.j_2;

import x0.Z_2;
import x0.f0;
import x0.r0_2;

public final class CardBinding implements i.a_2 {

	// These four fields are shared by several roles; each constructor decides what they hold.
	public Object label;
	/**
	 * root holds the inflated LinearLayout, the key size read by build, the ActionMode.Callback
	 * used by e and f, the serializer map, or the P.b_2 metadata list.
	 */
	public Object root;
	/**
	 * secondCard holds the second card view, the primary k_2 entry, the hash type for build, the
	 * ArrayList of i.g_2 mode wrappers, the key-serializer map, or the androidx.emoji2.text.r_2
	 * root that metadata items are added to.
	 */
	public Object secondCard;
	/**
	 * firstCard holds the first card view, the ConcurrentHashMap of entry lists (null makes
	 * addPrimitive refuse), the tag size, the Context for new wrappers, the parser map, or the
	 * emoji char array.
	 */
	public Object firstCard;

	/**
	 * parent is accepted but not kept.
	 */
	public CardBinding(ViewGroup parent, View rootView, View firstCardView, View secondCardView, TextView labelView) {
		this.root = rootView;
		this.firstCard = firstCardView;
		this.secondCard = secondCardView;
		this.label = labelView;
	}

	/**
	 * Inflates without a parent and without attaching, then looks up the two cards and the label.
	 * missingId is moved forward before each lookup, so the exception names the id that failed; if
	 * only the label is missing, the message carries the resource name of 2131231313. The inflated
	 * root is cast to LinearLayout, so the layout's root must be one.
	 */
	public static CardBinding inflate(LayoutInflater inflater) {
		View view = inflater.inflate(2131427384, null, false);
		int missingId = 2131231123;
		MaterialCardView firstCardView = (MaterialCardView) h0.a_2.u(2131231123, view);
		if (firstCardView != null) {
			missingId = 2131231124;
			MaterialCardView secondCardView = (MaterialCardView) h0.a_2.u(2131231124, view);
			if (secondCardView != null) {
				missingId = 2131231313;
				TextView labelView = (TextView) h0.a_2.u(2131231313, view);
				if (labelView != null) {
					LinearLayout layout = (LinearLayout) view;
					CardBinding binding = new CardBinding();
					binding.root = layout;
					binding.firstCard = firstCardView;
					binding.secondCard = secondCardView;
					binding.label = labelView;
					return binding;
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Stores one key's entry in the map in firstCard, grouped so that entries sharing a prefix
	 * share one list in the order they were added. All three refusal checks run before anything is
	 * stored.
	 */
	public void addPrimitive(final Object fullPrimitive, final Object primitive, final f0 key, final boolean asPrimary) throws GeneralSecurityException {
		if ((ConcurrentHashMap) this.firstCard == null) {
			throw new IllegalStateException("addPrimitive cannot be called after build");
		} else if (fullPrimitive == null && primitive == null) {
			throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
		} else if (key.D() != Z_2.ENABLED) {
			throw new GeneralSecurityException("only ENABLED key is allowed");
		} else {
			ConcurrentHashMap primitives = (ConcurrentHashMap) this.firstCard;
			Integer keyId = key.B();
			// RAW keys pass no id requirement to n_2.b; every other output prefix type passes the
			// key id.
			Integer idRequirement;
			if (key.C() == r0_2.RAW) {
				idRequirement = null;
			} else {
				idRequirement = keyId;
			}

			final l0.b_2 keyObject = s0.h_2.b.a(n_2.b(key.A().B(), key.A().C(), key.A().A(), key.C(), idRequirement));
			// Output prefix: a marker byte followed by the key id, or none.
			final byte[] prefix;
			// Picked by the output prefix type's ordinal. For ordinals 1, 2 and 4 the marker is
			// followed by the id in ByteBuffer's big-endian order, so id 258 under ordinal 2
			// becomes 00 00 00 01 02. Ordinal 3 shares the l0.b_2.a array, and any other ordinal
			// throws.
			switch (key.C().ordinal()) {
			case 1: {
				prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.B()).array();
				break;
			}
			case 2: {
				prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.B()).array();
				break;
			}
			case 3: {
				prefix = l0.b_2.a;
				break;
			}
			case 4: {
				prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.B()).array();
				break;
			}
			default: {
				throw new GeneralSecurityException("unknown output prefix type");
			}
			}
			final k_2 entry = new k_2(fullPrimitive, primitive, prefix, key.D(), key.C(), key.B(), key.A().B(), keyObject);
			final ArrayList list = new ArrayList<>();
			list.add(entry);
			// The map key wraps a copy of the entry's prefix, so the two do not share an array; a
			// null prefix stays null.
			byte[] prefixCopy;
			if (entry.c != null) {
				prefixCopy = Arrays.copyOf(entry.c, entry.c.length);
			} else {
				prefixCopy = null;
			}
			final l prefixKey = new l(prefixCopy);
			// put returns the list already under this prefix, if there is one; that list is then
			// replaced by a new list holding the old entries followed by this one. Stored lists
			// are unmodifiable, so a list read earlier never changes.
			final List previous = (List) primitives.put(prefixKey, Collections.unmodifiableList(list));
			if (previous != null) {
				final ArrayList merged = new ArrayList<>();
				merged.addAll(previous);
				merged.add(entry);
				primitives.put(prefixKey, Collections.unmodifiableList(merged));
			}
			// This runs after the entry is stored, so a rejected second primary stays in the map.
			if (asPrimary) {
				if ((k_2) this.secondCard != null) {
					throw new IllegalStateException("you cannot set two primary primitives");
				}
				this.secondCard = entry;
			}
		}
	}

	/**
	 * Needs all four slots set, a key size of at least 16 bytes, and a tag size from 10 up to the
	 * hash's digest length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384, 64 for
	 * SHA512. With SHA256 a tag of 32 passes and 33 throws. A hash type that is not one of these
	 * five constants, compared by identity, is rejected.
	 */
	public j_2 build() throws GeneralSecurityException {
		Integer keySize = (Integer) this.root;
		if (keySize == null) {
			throw new GeneralSecurityException("key size is not set");
		} else if ((Integer) this.firstCard == null) {
			throw new GeneralSecurityException("tag size is not set");
		} else if ((t0.c_2) this.secondCard == null) {
			throw new GeneralSecurityException("hash type is not set");
		} else if ((t0.c_2) this.label == null) {
			throw new GeneralSecurityException("variant is not set");
		} else {
			if (keySize.intValue() < 16) {
				throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.root));
			}
			Integer tagSize = (Integer) this.firstCard;
			int tagSizeValue = tagSize;
			t0.c_2 hashType = (t0.c_2) this.secondCard;
			if (tagSizeValue < 10) {
				throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
			} else if (hashType == t0.c_2.g) {
				if (tagSizeValue > 20) {
					throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
				}
			} else if (hashType == t0.c_2.h) {
				if (tagSizeValue > 28) {
					throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
				}
			} else if (hashType == t0.c_2.i) {
				if (tagSizeValue > 32) {
					throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
				}
			} else if (hashType == t0.c_2.j) {
				if (tagSizeValue > 48) {
					throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
				}
			} else if (hashType == t0.c_2.k) {
				if (tagSizeValue > 64) {
					throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
				}
			} else {
				throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
			}

			// j_2 gets key size, tag size, then the variant from label before the hash type from
			// secondCard.
			return new j_2((Integer) this.root, (Integer) this.firstCard, (t0.c_2) this.label, (t0.c_2) this.secondCard);
		}
	}

	/**
	 * Returns the cached wrapper whose b is this very mode, compared by identity. Otherwise it
	 * makes one with the Context in firstCard and appends it. The list only grows here, so each
	 * distinct mode keeps one wrapper and the search is linear.
	 */
	public i.g_2 actionModeWrapper(final i.b_2 mode) {
		ArrayList wrappers = (ArrayList) this.secondCard;
		int size = wrappers.size();

		for (int index = 0; index < size; ++index) {
			final i.g_2 wrapper = (i.g_2) wrappers.get(index);
			if (wrapper != null && wrapper.b == mode) {
				return wrapper;
			}
		}

		final i.g_2 wrapper = new i.g_2((Context) this.firstCard, mode);
		wrappers.add(wrapper);
		return wrapper;
	}

	/**
	 * Pairs the cached mode wrapper with a new MenuItemWrapperICS on each click; item must be a
	 * SupportMenuItem, or the cast throws.
	 */
	public boolean e(final i.b_2 mode, final MenuItem item) {
		return ((ActionMode.Callback) this.root).onActionItemClicked(this.actionModeWrapper(mode), new MenuItemWrapperICS((Context) this.firstCard, (SupportMenuItem) item));
	}

	/**
	 * Menu wrappers are cached in the SimpleArrayMap in label, keyed by the menu, so a second call
	 * with the same menu reuses its wrapper; menu must be a SupportMenu.
	 */
	public boolean f(final i.b_2 mode, final Menu menu) {
		final ActionMode.Callback callback = (ActionMode.Callback) this.root;
		final i.g_2 wrapper = this.actionModeWrapper(mode);
		final SimpleArrayMap menuMap = (SimpleArrayMap) this.label;
		Menu wrappedMenu = (Menu) menuMap.getOrDefault(menu, null);
		if (wrappedMenu == null) {
			wrappedMenu = new MenuWrapperICS((Context) this.firstCard, (SupportMenu) menu);
			menuMap.put(menu, wrappedMenu);
		}
		return callback.onCreateActionMode(wrapper, wrappedMenu);
	}

	/**
	 * Parsers are keyed by n_2.class plus parser.a. Registering again under a taken key does
	 * nothing if the two parsers are equal, and throws otherwise, so a key is never rebound.
	 */
	public void registerParser(final s0.a_2 parser) throws GeneralSecurityException {
		final p_2 parserKey = new p_2(n_2.class, parser.a);
		final HashMap parsers = (HashMap) this.firstCard;
		if (parsers.containsKey(parserKey)) {
			final s0.a_2 existing = (s0.a_2) parsers.get(parserKey);
			// Both directions are checked, so an equals that holds only one way still counts as a
			// conflict.
			if (!existing.equals(parser) || !parser.equals(existing)) {
				throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + parserKey);
			}
			return;
		}
		parsers.put(parserKey, parser);
	}

	/**
	 * Same rule as registerParser, keyed by serializer.a then n_2.class, in the map in root.
	 */
	public void registerSerializer(final s0.b_2 serializer) throws GeneralSecurityException {
		final q_2 serializerKey = new q_2(serializer.a, n_2.class);
		final HashMap serializers = (HashMap) this.root;
		if (serializers.containsKey(serializerKey)) {
			final s0.b_2 existing = (s0.b_2) serializers.get(serializerKey);
			if (!existing.equals(serializer) || !serializer.equals(existing)) {
				throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + serializerKey);
			}
			return;
		}
		serializers.put(serializerKey, serializer);
	}

	/**
	 * Key parsers are keyed by s0.o_2.class and parser.a, in the map in label.
	 */
	public void registerKeyParser(final i_2 parser) throws GeneralSecurityException {
		final p_2 parserKey = new p_2(s0.o_2.class, parser.a);
		final HashMap parsers = (HashMap) this.label;
		if (parsers.containsKey(parserKey)) {
			final i_2 existing = (i_2) parsers.get(parserKey);
			if (!existing.equals(parser) || !parser.equals(existing)) {
				throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + parserKey);
			}
			return;
		}
		parsers.put(parserKey, parser);
	}

	/**
	 * Key serializers are keyed by serializer.a and s0.o_2.class, in the map in secondCard.
	 */
	public void registerKeySerializer(final s0.j_2 serializer) throws GeneralSecurityException {
		final q_2 serializerKey = new q_2(serializer.a, s0.o_2.class);
		final HashMap serializers = (HashMap) this.secondCard;
		if (serializers.containsKey(serializerKey)) {
			final s0.j_2 existing = (s0.j_2) serializers.get(serializerKey);
			if (!existing.equals(serializer) || !serializer.equals(existing)) {
				throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + serializerKey);
			}
			return;
		}
		serializers.put(serializerKey, serializer);
	}

	/**
	 * Each of the registry's maps is copied into a new HashMap, so registering here leaves the
	 * registry's maps unchanged, though the parser and serializer objects are shared. a, b, c and
	 * d go to root, firstCard, secondCard and label, which are the maps the register methods read.
	 */
	public CardBinding(r_2 registry) {
		this.root = new HashMap<>(registry.a);
		this.firstCard = new HashMap<>(registry.b);
		this.secondCard = new HashMap<>(registry.c);
		this.label = new HashMap<>(registry.d);
	}

	/**
	 * The char array has two slots per item because Character.toChars writes one char for a
	 * codepoint below U+10000 and two for higher ones. Field 6 is read twice, for the size and for
	 * the loop bound, so the two counts match; if the field is absent both are 0. With 3 items the
	 * array holds 6 chars, and item 1 is written from offset 2.
	 */
	public CardBinding(Typeface typeface, P.b_2 metadataList) {
		this.label = typeface;
		this.root = metadataList;
		this.secondCard = new androidx.emoji2.text.r_2(1024);
		int listOffset = metadataList.a(6);
		int charCount;
		// The field's relative offset leads to its vector, whose first int is the element count.
		if (listOffset != 0) {
			int vectorStart = listOffset + metadataList.a;
			int vectorPosition = ((ByteBuffer) metadataList.d).getInt(vectorStart) + vectorStart;
			charCount = ((ByteBuffer) metadataList.d).getInt(vectorPosition);
		} else {
			charCount = 0;
		}
		this.firstCard = new char[charCount * 2];
		int itemOffset = metadataList.a(6);
		int itemCount;
		if (itemOffset != 0) {
			int vectorStart = itemOffset + metadataList.a;
			int vectorPosition = ((ByteBuffer) metadataList.d).getInt(vectorStart) + vectorStart;
			itemCount = ((ByteBuffer) metadataList.d).getInt(vectorPosition);
		} else {
			itemCount = 0;
		}
		for (int index = 0; index < itemCount; index++) {
			androidx.emoji2.text.n_2 rasterizer = new androidx.emoji2.text.n_2(this, index);
			F0.g_2 idItem = rasterizer.b();
			int idOffset = idItem.a(4);
			// If the id field is absent, codepoint 0 is written; a codepoint below U+10000 fills
			// only the first of its two slots.
			Character.toChars(idOffset != 0 ? ((ByteBuffer) idItem.d).getInt(idOffset + idItem.a) : 0, (char[]) this.firstCard, index * 2);
			F0.g_2 lengthItem = rasterizer.b();
			int lengthOffset = lengthItem.a(16);
			int codepointLength;
			if (lengthOffset != 0) {
				int vectorStart = lengthOffset + lengthItem.a;
				int vectorPosition = ((ByteBuffer) lengthItem.d).getInt(vectorStart) + vectorStart;
				codepointLength = ((ByteBuffer) lengthItem.d).getInt(vectorPosition);
			} else {
				codepointLength = 0;
			}
			// An item with no codepoints makes checkArgument throw IllegalArgumentException, which
			// ends construction.
			Preconditions.checkArgument(codepointLength > 0, "invalid metadata codepoint length");
			androidx.emoji2.text.r_2 rootNode = (androidx.emoji2.text.r_2) this.secondCard;
			F0.g_2 putItem = rasterizer.b();
			int putOffset = putItem.a(16);
			int putLength;
			if (putOffset != 0) {
				int vectorStart = putOffset + putItem.a;
				int vectorPosition = ((ByteBuffer) putItem.d).getInt(vectorStart) + vectorStart;
				putLength = ((ByteBuffer) putItem.d).getInt(vectorPosition);
			} else {
				putLength = 0;
			}
			// The codepoint count is read again from a fresh b() item, and the range passed starts
			// at 0 and ends at count minus 1.
			rootNode.a(rasterizer, 0, putLength - 1);
		}
	}

	/**
	 * All slots start null; inflate fills them after construction.
	 */
	public CardBinding() {}

	/**
	 * The label slot as a text view: the empty-list text of the home and subject screens, the
	 * dialog's label in inflate. Kotlin reads it as titleView.
	 */
	public TextView getTitleView() {
		// If label holds something other than a TextView, as in the typeface and registry roles,
		// the cast throws ClassCastException.
		return (TextView) this.label;
	}

}
