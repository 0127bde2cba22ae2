/*
 * Supplies fixed, hard-coded sample lists of events, vendors, products, product categories and
 * product extras as extension functions on each model's KClass, so callers write calls such as
 * Event::class.eventData(). Every call evaluates its literals again and returns new objects;
 * nothing is cached or shared between calls. productData builds the category and extras lists
 * itself and picks categories by position, so the product list depends on the order and length of
 * productCategoryData. Nothing here reads the network or disk, and all values are constants.
 */
package com.solrara.gm.data.network.ext

import com.solrara.gm.data.network.service.Product
import com.solrara.gm.data.network.service.Product.Category
import com.solrara.gm.data.network.service.Product.Extra
import com.solrara.gm.data.network.service.Tag
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.network.service.vendor.Vendor
import kotlin.reflect.KClass

/**
 * Returns three events whose ids 0, 1 and 2 equal their list positions. Start and end are ISO-8601
 * strings with a UTC offset, kept as plain strings so any parsing is left to the consumer. In each
 * entry the end is exactly one day after the start, for example 2023-11-27T00:00:00+01:00 to
 * 2023-11-28T00:00:00+01:00. Every entry passes the same two empty strings, the same two zeros and
 * the same two empty lists in matching positions.
 */
fun KClass<Event>.eventData(): List<Event> = listOf(
    Event(
        0,
        "Full Moon Party",
        "The Full Moon Party in Koh Phangan's Haad Rin beach lasts throughout the night from sunset till dawn breaks early in the morning. It's a non-stop party with continuous music and dancing that keeps you entertained all night.",
        "https://fullmoonparty-thailand.com/wp-content/uploads/2022/09/Depositphotos_240019880_L.jpg?ezimgfmt=ng:webp/ngcb2",
        "2023-11-27T00:00:00+01:00",
        "2023-11-28T00:00:00+01:00",
        "",
        "",
        0,
        9.674412f,
        100.06801f,
        "137/17 Moo 6",
        "Koh Phangan",
        "84280",
        "Surrathani, Thailand",
        emptyList(),
        0,
        emptyList()
    ),
    Event(
        1,
        "Hali Gali",
        "Circus",
        "https://scontent-ams2-1.xx.fbcdn.net/v/t39.30808-6/331806517_639250141294168_8253341099430069365_n.jpg?_nc_cat=106&ccb=1-7&_nc_sid=49d041&_nc_ohc=q_ICrZQ6qxsAX9dV3mh&_nc_ht=scontent-ams2-1.xx&oh=00_AfDehMnkik0EL-5POC_c9ExMpRaIdxEHd8fTBnntfU62dA&oe=64F5A666",
        "2023-10-23T00:00:00+02:00",
        "2023-10-24T00:00:00+02:00",
        "",
        "",
        0,
        44.81911f,
        20.489368f,
        "Bulevar despota Stefana 115",
        "Beograd",
        "11000",
        "Serbia",
        emptyList(),
        0,
        emptyList()
    ),
    Event(
        2,
        "Punk in Drublic",
        "Circus",
        "https://scontent-iad3-2.cdninstagram.com/v/t51.29350-15/365904198_293897419855505_5442692540711922695_n.jpg?_nc_cat=106&ccb=1-7&_nc_sid=8ae9d6&_nc_ohc=hkaL_hMc6XAAX_p8XY5&_nc_ht=scontent-iad3-2.cdninstagram.com&edm=AEQ6tj4EAAAA&oh=00_AfDxLjpzN6A-zU3uiopTOO2f5YKTEF10YJREjgdL2GeikQ&oe=64FAC2A0",
        "2023-09-16T00:00:00+02:00",
        "2023-09-17T00:00:00+02:00",
        "",
        "",
        0,
        37.75517f,
        -122.438354f,
        "501 Twin Peaks Blvd",
        "San Francisco",
        "94114",
        "United States",
        emptyList(),
        0,
        emptyList()
    )
)

/**
 * Returns four vendors with ids 0 to 3, equal to their list positions. Most constructor arguments
 * are null, so Vendor must accept null in those positions. Between entries, only the name, the
 * description, the Int after the first null run, the image URL and the last Float change. The flag
 * and the three Floats before the final null run are the same in all four entries (true, 8.375f,
 * 0.5f, 0.05f). The last Float differs, for example 8.5f for id 0 and 9.0f for id 3.
 */
fun KClass<Vendor>.vendorData(): List<Vendor> = listOf(
    Vendor(
        0,
        "Drop In Bar",
        "The venues DJs play a mix of Hip Hop and Dance music.",
        null, null, null, null, null, null, null,
        23,
        null,
        "https://siam2nite.media/7T3iJ4VYdvOYTed4M3bPZSJrgdY=/1280x720/smart/locations/1287/cover_large_p1e5etvesscdk17uv1oue1kg36sd7.jpg",
        null, null, null,
        true,
        8.375f,
        0.5f,
        0.05f,
        null, null, null, null,
        8.5f
    ),
    Vendor(
        1,
        "Sunrise Bar",
        "Sunrise Bar is are well-known for pushing quality Drum&Bass and Jungle music.",
        null, null, null, null, null, null, null,
        32,
        null,
        "https://siam2nite.media/3Nt54UY_sTnka5-YT71_7ibPfNQ=/1280x720/smart/locations/1290/cover_large_p1e5ephg05h2m1jec901emkjhj5.jpg",
        null, null, null,
        true,
        8.375f,
        0.5f,
        0.05f,
        null, null, null, null,
        7.0f
    ),
    Vendor(
        2,
        "Samsara",
        "The venue features an inside & outside area and a swimming pool and hosts parties with local & international guest DJs frequently",
        null, null, null, null, null, null, null,
        25,
        null,
        "https://siam2nite.media/pVVSkLO2L1SYtotMdCClqIvdM0I=/1280x720/smart/locations/1220/cover_large_p1e5ch17jhds710l177v1ijs1req8.jpg",
        null, null, null,
        true,
        8.375f,
        0.5f,
        0.05f,
        null, null, null, null,
        7.5f
    ),
    Vendor(
        3,
        "ThreeSixtyBar",
        "ThreeSixtyBar is located on a view point position, with an outstanding view on the sea, ideal for watching the sunset.",
        null, null, null, null, null, null, null,
        14,
        null,
        "https://siam2nite.media/CTNAODP1AbRjKIaohQujUqRLtlk=/1280x720/smart/locations/1794/cover_large_p1e5api1obrt11s1cjv1jp1tmp1q288.jpg",
        null, null, null,
        true,
        8.375f,
        0.5f,
        0.05f,
        null, null, null, null,
        9.0f
    )
)

/**
 * Assembles nine products with ids 0 to 8, each equal to its list position. Only product 0
 * receives tags and extras; all the others pass null for both. Products 2 and 8 pass null for the
 * category, so Product must accept a missing category.
 */
fun KClass<Product>.productData(): List<Product> {
    // Categories are looked up by index, not by id. Index 0 is Burgers, 1 is Pasta, 2 is Sausages
    // and 3 is Dessert, so Carbonara's categories[1] resolves to Pasta. If productCategoryData
    // ever returned fewer than four entries, categories[3] would throw IndexOutOfBoundsException
    // while this list is being built.
    val categories = Category::class.productCategoryData()
    // This one list instance goes to product 0 alone; every other product gets null instead of an
    // empty list.
    val extras = Extra::class.productExtrasData()

    // Prices are Float literals, so sums can pick up binary rounding. For example, 15.48f plus all
    // four extras (4.03 in total) will not give exactly 19.51. Products 5 and 6 pass an empty
    // string as their description, not null.
    return listOf(
        Product(
            0,
            "Big chunk fatty fatso burger",
            "Traditional cheeseburger on potato bums with a small soda",
            categories[0],
            listOf(
                Tag(0, "Non-Vegan", null),
                Tag(1, "Spicy", null),
                Tag(2, "Grill", null)
            ),
            "https://images.unsplash.com/photo-1568901346375-23c9450c58cd?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8YnVyZ2VyfGVufDB8fDB8fHww&w=800&q=60",
            15.48f,
            extras
        ),
        Product(
            1,
            "Carbonara",
            "Hot pasta tossed with a creamy sauce of raw beaten eggs, accentuated with crisp bits of guanciale, and finished with a shower of grated aged Pecorino Romano cheese plus freshly ground black pepper.",
            categories[1],
            null,
            "https://images.unsplash.com/photo-1608756687911-aa1599ab3bd9?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8NXx8Y2FyYm9uYXJhfGVufDB8fDB8fHww&auto=format&fit=crop&w=800&q=60",
            11.52f,
            null
        ),
        Product(
            2,
            "Club sandwich",
            "Traditional sandwich with three slices of toasted bread, sliced cooked turkey, ham or fried bacon, lettuce, tomato, and mayonnaise.",
            null,
            null,
            "https://images.unsplash.com/photo-1574782256243-69c18023f7b4?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8NXx8Y2x1YiUyMHNhbmR3aWNofGVufDB8fDB8fHww&auto=format&fit=crop&w=800&q=60",
            6.8f,
            null
        ),
        Product(
            3,
            "Prosciutto",
            "Pasta with a silky cream sauce with fresh tomato, peas, and cooked prosciutto",
            categories[1],
            null,
            "https://images.unsplash.com/photo-1627207644206-a2040d60ecad?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8NTV8fHByb3NjaXV0dG8lMjBwYXN0YXxlbnwwfHwwfHx8MA%3D%3D&auto=format&fit=crop&w=800&q=60",
            10.5f,
            null
        ),
        Product(
            4,
            "Cheeseburger In Paradise",
            "Two tasty four-ounce top sirloin patties come crowned with cheese, lettuce, onions, and tomatoes.",
            categories[0],
            null,
            "https://images.unsplash.com/photo-1565299507177-b0ac66763828?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8OHx8YnVyZ2VyfGVufDB8fDB8fHww&auto=format&fit=crop&w=800&q=60",
            11.51f,
            null
        ),
        Product(
            5,
            "Bavarian sausages",
            "",
            categories[2],
            null,
            "https://plus.unsplash.com/premium_photo-1692201896229-9b694e907fb2?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8MTN8fGJhdmFyaWFuJTIwc2F1c2FnZXN8ZW58MHx8MHx8fDA%3D&auto=format&fit=crop&w=800&q=60",
            10.2f,
            null
        ),
        Product(
            6,
            "Cheesecake",
            "",
            categories[3],
            null,
            "https://images.unsplash.com/photo-1547414368-ac947d00b91d?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8OHx8Y2hlZXNlY2FrZXxlbnwwfHwwfHx8MA%3D%3D&auto=format&fit=crop&w=800&q=60",
            6.75f,
            null
        ),
        Product(
            7,
            "Buffalo Burger",
            "The tender, less fatty buffalo, with melted Gruyère, sautéed mushrooms, and a superbly yeasty bun.",
            categories[0],
            null,
            "https://images.unsplash.com/photo-1610440042657-612c34d95e9f?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8MTR8fGJ1cmdlcnxlbnwwfHwwfHx8MA%3D%3D&auto=format&fit=crop&w=800&q=60",
            13.2f,
            null
        ),
        Product(
            8,
            "Eggs benedict",
            "English muffin, cut in half, toasted, and topped with Canadian bacon, poached eggs, and classic French hollandaise sauce.",
            null,
            null,
            "https://plus.unsplash.com/premium_photo-1663854478771-03d8106b88a3?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8MTN8fGVnZ3MlMjBiZW5lZGljdHxlbnwwfHwwfHx8MA%3D%3D&auto=format&fit=crop&w=800&q=60",
            9.55f,
            null
        )
    )
}

/**
 * Returns four categories whose ids 0 to 3 equal their positions, which productData depends on
 * when it indexes this list. The third argument runs from 1 to 4, always one more than the id in
 * these entries.
 */
fun KClass<Category>.productCategoryData(): List<Category> = listOf(
    Category(0, "Burgers", 1),
    Category(1, "Pasta", 2),
    Category(2, "Sausages", 3),
    Category(3, "Dessert", 4)
)

/**
 * Returns four extras whose ids are the strings "0" to "3", not Ints as in the other models, so
 * any lookup must compare strings. Prices are Float values that add up to 1.21 + 0.87 + 1.45 + 0.5
 * = 4.03 before float rounding.
 */
fun KClass<Extra>.productExtrasData(): List<Extra> = listOf(
    Extra("0", "American Cheese", 1.21f),
    Extra("1", "Spicy BBQ Sauce", 0.87f),
    Extra("2", "Red Onion", 1.45f),
    Extra("3", "Pickles", 0.5f)
)
