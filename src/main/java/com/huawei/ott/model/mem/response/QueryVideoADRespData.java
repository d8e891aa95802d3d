/*
 * Parses a video ad query reply from XML into a message ID, a numeric status code and, when that
 * code is 0, a map from each opportunity binding type to its placement decisions. Each placement
 * in a decision carries an action, a tracking value, a content location, an ad type and a
 * duration. domParseXml stores the fields in a fixed order: message ID, then status, then the map.
 * A failure partway through therefore keeps whatever was stored before it. Before any parse, the
 * status reads 1 and the map is null.
 */
package com.huawei.ott.model.mem.response;

import com.huawei.ott.model.mem.node.Placement;
import com.huawei.ott.model.mem.node.PlacementDecision;
import com.huawei.ott.utils.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 查询视频广告返回
 * */
public class QueryVideoADRespData extends BaseResponse {
    /** 消息ID(响应时有效) */
    private String messageId;
    /** 响应状态码 */
    private int coreStatusCode = 1;
    /** 判决结果列表 */
    private Map<String, List<PlacementDecision>> placementDecisionMap;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getCoreStatusCode() {
        return coreStatusCode;
    }

    public void setCoreStatusCode(int coreStatusCode) {
        this.coreStatusCode = coreStatusCode;
    }

    /**
     * Returns the stored map itself, so a caller's changes show in this response; it stays null
     * until a parse sees status 0.
     */
    public Map<String, List<PlacementDecision>> getPlacementDecisionMap() {
        return placementDecisionMap;
    }

    public void setPlacementDecisionMap(Map<String, List<PlacementDecision>> placementDecisionMap) {
        this.placementDecisionMap = placementDecisionMap;
    }

    @Override
    public void domParseXml(byte[] body) {
        // A null or empty body returns at once and leaves every field as it was.
        if (body == null || body.length == 0) {
            return;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(body);
        // The factory keeps its defaults, which are not namespace aware, so the lookups below
        // match prefixed names such as core:StatusCode literally as written.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // 不加载外部实体
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = builder.parse(bais);
            Element root = doc.getDocumentElement();

            // Per DOM, an absent messageId attribute gives an empty string rather than null.
            String tempMessageId = root.getAttribute("messageId");
            setMessageId(tempMessageId);

            // Only the first core:StatusCode anywhere in the document counts. If there is none,
            // the next line throws, the generic catch logs it, and the status keeps its previous
            // value while the map is never built.
            Element statusCode = (Element) root.getElementsByTagName("core:StatusCode").item(0);
            // A class value that is not a decimal integer throws NumberFormatException, which is
            // also caught below; class="0" gives 0 and takes the decision branch.
            int coreStatusCode = Integer.parseInt(statusCode.getAttribute("class"));
            setCoreStatusCode(coreStatusCode);

            // Any nonzero status skips the decisions and leaves placementDecisionMap as it was,
            // which is null on a fresh object.
            if (coreStatusCode == 0) {
                placementDecisionMap = new HashMap<String, List<PlacementDecision>>();
                // PlacementDecision列表
                NodeList placementDecisionNodeList = root.getElementsByTagName("PlacementDecision");
                // 循环遍历每个PlacementDecision
                for (int idx = 0; idx < placementDecisionNodeList.getLength(); idx++) {
                    PlacementDecision placementDecision = new PlacementDecision();

                    // Each decision needs an OpportunityBinding. Without one, bindingElement is null,
                    // the loop stops, and the map keeps only the decisions grouped so far.
                    Element bindingElement = (Element) ((Element) placementDecisionNodeList.item(idx)).getElementsByTagName(
                            "OpportunityBinding").item(0);

                    String bindingType = bindingElement.getAttribute("opportunityType");
                    placementDecision.setOpportunityBindingType(bindingType);

                    // getElementsByTagName searches every descendant, so a PlacementConstraints
                    // inside any of this decision's Placements also passes this check. The start
                    // time is then the trimmed text of the first EffectiveStartDateTime anywhere
                    // under the decision.
                    NodeList nodeList = ((Element) placementDecisionNodeList.item(idx)).getElementsByTagName("PlacementConstraints");
                    if (nodeList != null && nodeList.getLength() > 0) {
                        nodeList = ((Element) placementDecisionNodeList.item(idx)).getElementsByTagName("EffectiveStartDateTime");

                        if (nodeList != null && nodeList.getLength() > 0) {
                            String effectiveStartDateTime = ((Element) nodeList.item(0)).getTextContent().trim();
                            placementDecision.setEffectiveStartDateTime(effectiveStartDateTime);
                        }
                    }

                    // Tag names match exactly, so this finds Placement elements but not
                    // PlacementDecision or PlacementConstraints.
                    NodeList placementNodeList = ((Element) placementDecisionNodeList.item(idx)).getElementsByTagName("Placement");

                    // 处理Placement
                    if (placementNodeList != null && placementNodeList.getLength() > 0) {
                        // A decision with no Placement never has setPlacementList called, so its
                        // list stays at whatever PlacementDecision starts with.
                        List<Placement> placementList = new ArrayList<Placement>();
                        for (int idx2 = 0; idx2 < placementNodeList.getLength(); idx2++) {
                            Placement placement = new Placement();

                            Element placementElement = (Element) placementNodeList.item(idx2);

                            placement.setAction(placementElement.getAttribute("action"));

                            // 处理core:Tracking
                            NodeList trackNodeList = placementElement.getElementsByTagName("core:Tracking");
                            // Only the first core:Tracking under this placement is kept, with its
                            // whitespace trimmed.
                            if (trackNodeList != null && trackNodeList.getLength() > 0) {
                                placement.setCoreTracking(trackNodeList.item(0).getTextContent().trim());
                            }

                            // 处理core:Content
                            NodeList contentNodeList = placementElement.getElementsByTagName("core:Content");
                            if (contentNodeList != null && contentNodeList.getLength() > 0) {
                                // Location and ad type come only from the first core:Content; each
                                // is set only when its element exists.
                                nodeList = ((Element) contentNodeList.item(0)).getElementsByTagName("core:ContentLocation");
                                if (nodeList != null && nodeList.getLength() > 0) {
                                    placement.setCoreContentLocation(((Element) nodeList.item(0)).getTextContent().trim());
                                }

                                nodeList = ((Element) contentNodeList.item(0)).getElementsByTagName("core:AdType");
                                if (nodeList != null && nodeList.getLength() > 0) {
                                    placement.setCoreAdType(((Element) nodeList.item(0)).getTextContent().trim());
                                }
                            }

                            // 处理PlacementConstraints的core:Duration
                            nodeList = placementElement.getElementsByTagName("PlacementConstraints");
                            // Duration comes only from this placement's first
                            // PlacementConstraints.
                            if (nodeList != null && nodeList.getLength() > 0) {
                                Element constraintsElement = (Element) nodeList.item(0);
                                nodeList = constraintsElement.getElementsByTagName("core:Duration");
                                if (nodeList != null && nodeList.getLength() > 0) {
                                    placement.setCoreDuration(((Element) nodeList.item(0)).getTextContent().trim());
                                }
                            }
                            placementList.add(placement);
                        }
                        placementDecision.setPlacementList(placementList);
                    }

                    // Decisions are grouped by binding type in document order: for types A, B, A,
                    // the map ends as A to [first, third] and B to [second]. A key already mapped
                    // to a null list gets a fresh list.
                    if (placementDecisionMap.containsKey(bindingType)) {
                        List<PlacementDecision> tmpList = placementDecisionMap.get(bindingType);
                        if (tmpList == null) {
                            tmpList = new ArrayList<PlacementDecision>();
                        }
                        tmpList.add(placementDecision);
                        placementDecisionMap.put(bindingType, tmpList);
                    } else {
                        List<PlacementDecision> tmpList = new ArrayList<PlacementDecision>();
                        tmpList.add(placementDecision);
                        placementDecisionMap.put(bindingType, tmpList);
                    }
                }
            }

        } catch (ParserConfigurationException e) {
            DebugLog.printException(e);
        } catch (SAXException e) {
            DebugLog.printException(e);
        } catch (Exception e) {
            // This also catches runtime failures from missing elements and bad numbers, so parsing
            // never throws to the caller. The map then holds only the decisions added before the
            // failure.
            DebugLog.printException(e);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    DebugLog.printException(e);
                }
            }
        }
    }
}
