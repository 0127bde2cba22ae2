/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * that serves the endpoints the app's Retrofit clients (BASE, ORDER, NOTIFICATION, PAYMENT) call.
 * It loads its state from stubs/backend/data.json at start, filters by what each request asks and
 * keeps what PUT and POST change in memory. Its address comes from the app's backend.properties.
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=standin.backend.BackendServerKt
 */
package standin.backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Properties
import java.util.UUID
import kotlin.math.hypot

typealias Json = MutableMap<String, Any?>

class BackendServer(dataFile: File = File("stubs/backend/data.json")) {
    private val dataDir = dataFile.absoluteFile.parentFile
    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = normalize(anyAdapter.fromJson(dataFile.readText())) as Map<String, List<Json>>
    val events = data.getValue("events").toMutableList()
    val vendors = data.getValue("vendors").toMutableList()
    val orders = data.getValue("orders").toMutableList()
    val notifications = data.getValue("notifications").toMutableList()
    val places = data.getValue("places")
    val clients = mutableListOf<Json>()
    val devices = mutableListOf<Json>()
    val customers = mutableListOf<Json>()
    val ephemeralKeys = mutableListOf<Json>()
    val paymentIntents = mutableListOf<Json>()
    private var server: HttpServer? = null

    fun start(port: Int = configuredPort()): BackendServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use { serve(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private class HttpError(val status: Int, message: String) : Exception(message)

    private fun serve(exchange: HttpExchange) {
        val (status, body) = try {
            val request = exchange.requestBody.readBytes().decodeToString()
            200 to route(exchange.requestMethod, exchange.requestURI, request)
        } catch (e: HttpError) {
            // Errors come back as a top-level message, not nested under an error object as
            // Stripe's API returns them.
            e.status to mutableMapOf<String, Any?>("message" to e.message)
        }
        val bytes = (body as? ByteArray) ?: anyAdapter.toJson(body).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/octet-stream" else "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Synchronized
    private fun route(method: String, uri: URI, body: String): Any? {
        val path = uri.rawPath.trim('/').split('/')
        val query = form(uri.rawQuery)
        return when {
            // The privacy policy document (the app's privacy_policy.url) and an order's pick-up QR code
            method == "GET" && path.matches("docs", "privacy-policy.pdf") -> File(dataDir, "privacy-policy.pdf").readBytes()
            method == "GET" && path.matches("order", "v1", "vendor", "*", "order", "*", "qrcode") ->
                qrCode(find(orders, "id", path[5])["code"].toString())
            // BASE
            method == "GET" && path.matches("base", "v1", "events") -> listEvents(query)
            method == "GET" && path.matches("base", "v1", "events", "*") ->
                wrap(eventOut(find(events, "id", path[3]), withVendors = true))
            method == "GET" && path.matches("base", "v1", "vendors") -> listVendors(query)
            method == "GET" && path.matches("base", "v1", "vendors", "*") -> wrap(find(vendors, "id", path[3]))
            method == "POST" && path.matches("base", "v1", "apps", "client") -> registerClient(jsonBody(body))
            // ORDER
            method == "GET" && path.matches("order", "v1", "orders") -> mutableMapOf("orders" to orders)
            method == "GET" && path.matches("order", "v1", "vendor", "*", "order", "*") ->
                mutableMapOf("order" to findOrder(path[3], path[5]))
            method == "PUT" && path.matches("order", "v1", "vendor", "*", "order", "*", "cancel") -> {
                findOrder(path[3], path[5])["status"] = "cancelled"
                mutableMapOf<String, Any?>()
            }
            method == "GET" && path.matches("order", "data", "reverse-geocode-client") -> nearestPlace(query)
            // NOTIFICATION
            method == "GET" && path.matches("notification", "v1", "notifications") ->
                mutableMapOf("notifications" to notifications.map(::notificationOut))
            method == "PUT" && path.matches("notification", "v1", "notifications", "*") -> {
                find(notifications, "id", path[3])["read"] = true
                mutableMapOf<String, Any?>()
            }
            method == "PUT" && path.matches("notification", "v1", "notifications", "*", "dismiss") -> {
                find(notifications, "id", path[3])["dismissed"] = true
                mutableMapOf<String, Any?>()
            }
            method == "POST" && path.matches("notification", "v1", "devices", "register") -> registerDevice(jsonBody(body))
            // PAYMENT (Stripe's REST shape)
            method == "POST" && path.matches("payment", "v1", "customers") -> create(customers, "cus", mutableMapOf())
            method == "POST" && path.matches("payment", "v1", "ephemeral_keys") -> createEphemeralKey(form(body))
            method == "POST" && path.matches("payment", "v1", "payment_intents") -> createPaymentIntent(form(body))
            else -> throw HttpError(404, "No route for $method ${uri.rawPath}")
        }
    }

    private fun listEvents(query: Map<String, String>): Json {
        val found = events.filter { event ->
            listOf("zip", "city", "state_abbr", "event_category").all { key ->
                query[key] == null || str(event[key]).equals(query[key], ignoreCase = true)
            } &&
                (query["search"] == null || str(event["title"]).contains(query.getValue("search"), ignoreCase = true)) &&
                (query["date"] == null || query.getValue("date") in str(event["start_date"]).take(10)..str(event["end_date"]).take(10))
        }
        return page(found.map { eventOut(it, withVendors = false) }, query)
    }

    private fun listVendors(query: Map<String, String>): Json {
        val ids = query["filter[id]"]?.split(',')?.filter { it.isNotBlank() }
        val found = vendors.filter { vendor ->
            (ids == null || str(vendor["id"]) in ids) &&
                (query["event_id"] == null || str(vendor["event_id"]) == query["event_id"]) &&
                (query["is_disabled"] == null || vendor["is_enabled"] == (query["is_disabled"] != "true")) &&
                (query["is_open_close"] == null || vendor["is_open"] == (query["is_open_close"] == "true"))
        }
        return page(found, query)
    }

    private fun eventOut(event: Json, withVendors: Boolean): Json {
        val eventVendors = vendors.filter { str(it["event_id"]) == str(event["id"]) }
        return event.toMutableMap().apply {
            put("number_of_vendors", eventVendors.size)
            put("vendors", if (withVendors) eventVendors else null)
        }
    }

    private fun notificationOut(notification: Json): Json = notification.toMutableMap().apply {
        val order = orders.first { str(it["id"]) == str(notification["order"]) }
        put("order", anyAdapter.toJson(order))
    }

    private fun registerClient(request: Json): Json {
        val uid = request["uid"] ?: throw HttpError(400, "uid is required")
        clients.removeAll { it["uid"] == uid }
        clients += request
        return wrap(mutableMapOf("success" to true, "message" to "Client registered", "user_id" to uid))
    }

    private fun registerDevice(request: Json): Json {
        val token = request["token"] ?: throw HttpError(400, "token is required")
        val now = java.time.Instant.now().toString()
        val device = mutableMapOf<String, Any?>(
            "ownerID" to "device-owner", "deviceID" to "device-${devices.size + 1}",
            "deviceType" to request["platform"], "endpoint" to "push:$token", "token" to token,
            "platform" to request["platform"], "createdAt" to now, "updatedAt" to now,
        )
        devices.removeAll { it["token"] == token }
        devices += device
        return wrap(device)
    }

    // No Stripe-Version header is required, unlike Stripe's ephemeral key endpoint, and the posted
    // form fields are echoed back inside the key.
    private fun createEphemeralKey(request: Map<String, String>): Json {
        val customer = request["customer"]
        if (customers.none { it["id"] == customer }) throw HttpError(400, "No such customer: $customer")
        return create(ephemeralKeys, "ephkey", request.toMutableMap<String, Any?>()).apply {
            put("secret", "ek_test_${UUID.randomUUID()}")
        }
    }

    private fun createPaymentIntent(request: Map<String, String>): Json {
        // Stripe requires only amount and currency for a payment intent. Here customer and
        // transfer_data[destination] are required too, and the customer must already exist in this
        // server's memory.
        for (key in listOf("amount", "currency", "customer", "transfer_data[destination]")) {
            if (request[key].isNullOrBlank()) throw HttpError(400, "$key is required")
        }
        if (customers.none { it["id"] == request["customer"] }) throw HttpError(400, "No such customer")
        return create(paymentIntents, "pi", request.toMutableMap<String, Any?>()).apply {
            put("client_secret", "${get("id")}_secret_${UUID.randomUUID()}")
        }
    }

    private fun create(records: MutableList<Json>, prefix: String, record: Json): Json {
        record["id"] = "${prefix}_${records.size + 1}"
        records += record
        return record
    }

    private fun nearestPlace(query: Map<String, String>): Json {
        val latitude = query["latitude"]?.toDoubleOrNull() ?: throw HttpError(400, "latitude is required")
        val longitude = query["longitude"]?.toDoubleOrNull() ?: throw HttpError(400, "longitude is required")
        return places.minBy { hypot(num(it["latitude"]) - latitude, num(it["longitude"]) - longitude) }
            .filterKeys { it != "latitude" && it != "longitude" }.toMutableMap()
    }

    private fun findOrder(vendorId: String, orderId: String): Json =
        orders.firstOrNull { str(it["id"]) == orderId && str(it["vendorId"]) == vendorId }
            ?: throw HttpError(404, "Order $orderId of vendor $vendorId not found")

    /** A PNG of the QR code that holds text, drawn by zxing. */
    private fun qrCode(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun find(records: List<Json>, key: String, value: String): Json =
        records.firstOrNull { str(it[key]) == value } ?: throw HttpError(404, "$value not found")

    private fun page(items: List<Json>, query: Map<String, String>): Json {
        val size = query["size"]?.toIntOrNull() ?: items.size.coerceAtLeast(1)
        val page = query["page"]?.toIntOrNull() ?: 1
        val metadata = mutableMapOf<String, Any?>(
            "page" to page, "per_page" to size, "page_count" to (items.size + size - 1) / size,
            "total_count" to items.size,
        )
        return wrap(items.drop((page - 1) * size).take(size)).apply { put("metadata", metadata) }
    }

    private fun wrap(data: Any?): Json = mutableMapOf("message" to "OK", "data" to data)

    @Suppress("UNCHECKED_CAST")
    private fun jsonBody(body: String): Json =
        anyAdapter.fromJson(body) as? Json ?: throw HttpError(400, "A JSON object is expected")

    private fun List<String>.matches(vararg pattern: String) =
        size == pattern.size && zip(pattern).all { (segment, part) -> part == "*" || segment == part }

    companion object {
        fun configuredPort(): Int {
            val settings = Properties().apply {
                BackendServer::class.java.getResourceAsStream("/backend.properties")!!.use { load(it) }
            }
            return URI(settings.getProperty("base.url")).port
        }

        fun form(encoded: String?): Map<String, String> =
            encoded.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val (key, value) = (pair.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

        /** Whole numbers read as Double are kept as Long, so ids and counts stay integers. */
        fun normalize(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong() else value
            is Map<*, *> -> value.entries.associateTo(mutableMapOf<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
            is List<*> -> value.mapTo(mutableListOf()) { normalize(it) }
            else -> value
        }

        fun str(value: Any?): String = value?.toString() ?: ""
        fun num(value: Any?): Double = (value as Number).toDouble()
    }
}

fun main() {
    val server = BackendServer().start()
    println("backend stand-in listening on 127.0.0.1:${BackendServer.configuredPort()}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
